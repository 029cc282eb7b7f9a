/*
 * Holds one bound device for the device management list: an id, a name, a MAC address and an rsid
 * string, each read and written through plain getters and setters with no checks.
 */
package com.android.edbluetoothproject.com.android.viewdevices.beans;

/**
 * 设备管理列表中已绑定的设备
 */
public class CustomBleDevicesBean {
    /**
     * Boxed Long, so an id that was never set reads as null, not 0.
     */
    private Long devicesId;
    private String devicesName;
    private String devicesMac;
    private String devicesRsid;

    public Long getDevicesId() {
        return devicesId;
    }

    public void setDevicesId(Long devicesId) {
        this.devicesId = devicesId;
    }

    public String getDevicesName() {
        return devicesName;
    }

    public void setDevicesName(String devicesName) {
        this.devicesName = devicesName;
    }

    public String getDevicesMac() {
        return devicesMac;
    }

    public void setDevicesMac(String devicesMac) {
        this.devicesMac = devicesMac;
    }

    public String getDevicesRsid() {
        return devicesRsid;
    }

    public void setDevicesRsid(String devicesRsid) {
        this.devicesRsid = devicesRsid;
    }
}
