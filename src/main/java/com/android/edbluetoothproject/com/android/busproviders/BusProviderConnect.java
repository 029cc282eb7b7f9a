/*
 * Bus event reporting a Bluetooth connection result. The flag, device name and MAC are set once in
 * the constructor and afterwards are only read; getTag returns 0.
 */
package com.android.edbluetoothproject.com.android.busproviders;

import com.android.edbluetoothproject.com.android.mvps.event.IBus;

/**
 * 蓝牙连接
 */
public class BusProviderConnect extends IBus.AbsEvent {
    /**
     * These defaults are always overwritten by the sole constructor, so null arguments stay null.
     */
    private boolean connectFlag = false; //  连接状态标识
    private String devicesName = "";
    private String devicesMac = "";
    public BusProviderConnect(boolean flag, String name, String mac) {
        connectFlag = flag;
        devicesName = name;
        devicesMac = mac;
    }
    public boolean isConnectFlag() {
        return connectFlag;
    }

    public String getDevicesName() {
        return devicesName;
    }

    public String getDevicesMac() {
        return devicesMac;
    }

    @Override
    public int getTag() {
        return 0;
    }
}
