package com.android.edbluetoothproject.com.android.greendao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Unique;

@Entity
public class BluetoothDevicesHistoryBean {
    @Id(autoincrement = true)
    public Long dId;
    /**
     * 设备属于的品牌商，一般存能看懂的蓝牙名字
     */
    public String dName;
    /**
     * 蓝牙的mac地址，十六进制存储
     */
    public String dMac;
    /**
     * 蓝牙的唯一id
     */
    @Unique
    public String dDevicesId;
    public String dTime;

    @Generated(hash = 480096168)
    public BluetoothDevicesHistoryBean(Long dId, String dName, String dMac,
                                       String dDevicesId, String dTime) {
        this.dId = dId;
        this.dName = dName;
        this.dMac = dMac;
        this.dDevicesId = dDevicesId;
        this.dTime = dTime;
    }

    @Generated(hash = 474287829)
    public BluetoothDevicesHistoryBean() {
    }

    public String getDTime() {
        return this.dTime;
    }

    public void setDTime(String dTime) {
        this.dTime = dTime;
    }

    public String getDDevicesId() {
        return this.dDevicesId;
    }

    public void setDDevicesId(String dDevicesId) {
        this.dDevicesId = dDevicesId;
    }

    public String getDMac() {
        return this.dMac;
    }

    public void setDMac(String dMac) {
        this.dMac = dMac;
    }

    public String getDName() {
        return this.dName;
    }

    public void setDName(String dName) {
        this.dName = dName;
    }

    public Long getDId() {
        return this.dId;
    }

    public void setDId(Long dId) {
        this.dId = dId;
    }
}
