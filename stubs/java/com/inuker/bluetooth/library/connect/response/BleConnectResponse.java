package com.inuker.bluetooth.library.connect.response;

import com.inuker.bluetooth.library.model.BleGattProfile;

/** Replaces the BluetoothKit BLE client library (no registry serves it). */
public interface BleConnectResponse {
    void onResponse(int code, BleGattProfile profile);
}
