package com.inuker.bluetooth.library;

/** Replaces the BluetoothKit BLE client library (no registry serves it): result codes. */
public class Constants {
    public static final int REQUEST_SUCCESS = 0;
    public static final int REQUEST_FAILED = -1;
}
