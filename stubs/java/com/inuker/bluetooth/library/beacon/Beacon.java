package com.inuker.bluetooth.library.beacon;

/** Replaces the BluetoothKit BLE client library (no registry serves it): keeps an advertisement's bytes. */
public class Beacon {
    public final byte[] mBytes;

    public Beacon(byte[] scanRecord) {
        // BluetoothKit's Beacon also parses these bytes into items; this stub only keeps them.
        this.mBytes = scanRecord;
    }
}
