package com.inuker.bluetooth.library.search;

import android.bluetooth.BluetoothDevice;

/** Replaces the BluetoothKit BLE client library (no registry serves it): one device a search found. */
public class SearchResult {
    public final BluetoothDevice device;
    public final int rssi;
    public final byte[] scanRecord;

    public SearchResult(BluetoothDevice device, int rssi, byte[] scanRecord) {
        this.device = device;
        this.rssi = rssi;
        this.scanRecord = scanRecord;
    }

    public String getName() {
        return device.getName();
    }

    public String getAddress() {
        return device.getAddress();
    }
}
