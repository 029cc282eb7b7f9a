/*
 * Holds one device found by a search: its name, its MAC and whether the user has picked it;
 * BluetoothSearchListAdapter reads all three when it draws a row.
 */
package com.android.edbluetoothproject.com.android.viewdevices.beans;

/**
 * 搜索列表中的设备（名称、MAC、是否选中）
 */
public class CustomBleDevicesListBean {
    private String devicesName;
    private String devicesMac;
    /**
     * Starts false, so a new result shows without the selection mark until setSelect(true).
     */
    private boolean select;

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
