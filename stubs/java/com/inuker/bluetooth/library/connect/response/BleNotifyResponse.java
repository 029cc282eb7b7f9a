package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

/** Replaces the BluetoothKit BLE client library (no registry serves it). */
public interface BleNotifyResponse {
    void onNotify(UUID service, UUID character, byte[] value);

    void onResponse(int code);
}
