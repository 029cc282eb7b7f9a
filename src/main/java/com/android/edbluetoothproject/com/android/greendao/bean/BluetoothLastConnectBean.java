package com.android.edbluetoothproject.com.android.greendao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * 最后一次连接的设备特征信息
 */
@Entity
public class BluetoothLastConnectBean {

    @Id
    public String DevicesName;

    public String DevicesMac;

    public String DevicesId;

    @Generated(hash = 1514025516)
    public BluetoothLastConnectBean(String DevicesName, String DevicesMac,
            String DevicesId) {
        this.DevicesName = DevicesName;
        this.DevicesMac = DevicesMac;
        this.DevicesId = DevicesId;
    }

    @Generated(hash = 558960875)
    public BluetoothLastConnectBean() {
    }

    public String getDevicesName() {
        return this.DevicesName;
    }

    public void setDevicesName(String DevicesName) {
        this.DevicesName = DevicesName;
    }

    public String getDevicesMac() {
        return this.DevicesMac;
    }

    public void setDevicesMac(String DevicesMac) {
        this.DevicesMac = DevicesMac;
    }

    public String getDevicesId() {
        return this.DevicesId;
    }

    public void setDevicesId(String DevicesId) {
        this.DevicesId = DevicesId;
    }


}
