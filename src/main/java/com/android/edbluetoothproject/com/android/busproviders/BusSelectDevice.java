/*
 * Bus event carrying the name of a selected device, fixed at construction and read through
 * getDeviceName; getTag returns 0.
 */
package com.android.edbluetoothproject.com.android.busproviders;

import com.android.edbluetoothproject.com.android.mvps.event.IBus;

/**
 * 选择设备
 */
public class BusSelectDevice extends IBus.AbsEvent {
    private String deviceName;
    public BusSelectDevice(String name) {
        this.deviceName = name;
    }

    public String getDeviceName() {
        return deviceName;
    }

    @Override
    public int getTag() {
        return 0;
    }
}
