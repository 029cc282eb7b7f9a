package com.inuker.bluetooth.library.connect.response;

/** Replaces the BluetoothKit BLE client library (no registry serves it). */
public interface BleWriteResponse {
    void onResponse(int code);
}
