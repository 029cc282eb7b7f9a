package com.inuker.bluetooth.library.model;

import java.util.UUID;

/** Replaces the BluetoothKit BLE client library (no registry serves it): a characteristic. */
public class BleGattCharacter {
    private final UUID uuid;

    public BleGattCharacter(UUID uuid) {
        this.uuid = uuid;
    }

    public UUID getUuid() {
        return uuid;
    }
}
