package com.inuker.bluetooth.library.model;

import java.util.List;

/** Replaces the BluetoothKit BLE client library (no registry serves it): the discovered services. */
public class BleGattProfile {
    private final List<BleGattService> services;

    public BleGattProfile(List<BleGattService> services) {
        this.services = services;
    }

    public List<BleGattService> getServices() {
        return services;
    }
}
