package com.android.edbluetoothproject.com.android.greendao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class BluetoothDevicesHistoryDataBean {
    /**
     * 数据的唯一id
     */

    @Id
    public Long dataDateTime;
    /**
     * 设备地址
     */
    public String dataDevicesAddress;
    public String dataCommand;
    public String dataOpcode;
    public String dataData;
    /**
     * 采集个数
     */
    public Long dataCollectedValues;
    /**
     * 血氧数据
     */
    public Long dataBloodOxygen;
    /**
     * 心率数据
     */
    public Long dataHeartRate;
    /**
     * 校验crc
     */
    public String dataCrc;
    /**
     * 格式化后的序列号
     */
    public String dataDevicesName;

    // 用于记录当前的数据被插入的时间
    public Long timeInsert;

    @Generated(hash = 1550181431)
    public BluetoothDevicesHistoryDataBean(Long dataDateTime,
                                           String dataDevicesAddress, String dataCommand, String dataOpcode,
                                           String dataData, Long dataCollectedValues, Long dataBloodOxygen,
                                           Long dataHeartRate, String dataCrc, String dataDevicesName,
                                           Long timeInsert) {
        this.dataDateTime = dataDateTime;
        this.dataDevicesAddress = dataDevicesAddress;
        this.dataCommand = dataCommand;
        this.dataOpcode = dataOpcode;
        this.dataData = dataData;
        this.dataCollectedValues = dataCollectedValues;
        this.dataBloodOxygen = dataBloodOxygen;
        this.dataHeartRate = dataHeartRate;
        this.dataCrc = dataCrc;
        this.dataDevicesName = dataDevicesName;
        this.timeInsert = timeInsert;
    }

    @Generated(hash = 393750583)
    public BluetoothDevicesHistoryDataBean() {
    }

    public Long getDataDateTime() {
        return dataDateTime;
    }

    public void setDataDateTime(Long dataDateTime) {
        this.dataDateTime = dataDateTime;
    }

    public String getDataDevicesAddress() {
        return dataDevicesAddress;
    }

    public void setDataDevicesAddress(String dataDevicesAddress) {
        this.dataDevicesAddress = dataDevicesAddress;
    }

    public String getDataCommand() {
        return dataCommand;
    }

    public void setDataCommand(String dataCommand) {
        this.dataCommand = dataCommand;
    }

    public String getDataOpcode() {
        return dataOpcode;
    }

    public void setDataOpcode(String dataOpcode) {
        this.dataOpcode = dataOpcode;
    }

    public String getDataData() {
        return dataData;
    }

    public void setDataData(String dataData) {
        this.dataData = dataData;
    }

    public Long getDataCollectedValues() {
        return dataCollectedValues;
    }

    public void setDataCollectedValues(Long dataCollectedValues) {
        this.dataCollectedValues = dataCollectedValues;
    }

    public Long getDataBloodOxygen() {
        return dataBloodOxygen;
    }

    public void setDataBloodOxygen(Long dataBloodOxygen) {
        this.dataBloodOxygen = dataBloodOxygen;
    }

    public Long getDataHeartRate() {
        return dataHeartRate;
    }

    public void setDataHeartRate(Long dataHeartRate) {
        this.dataHeartRate = dataHeartRate;
    }

    public String getDataCrc() {
        return dataCrc;
    }

    public void setDataCrc(String dataCrc) {
        this.dataCrc = dataCrc;
    }

    public String getDataDevicesName() {
        return dataDevicesName;
    }

    public void setDataDevicesName(String dataDevicesName) {
        this.dataDevicesName = dataDevicesName;
    }

    public Long getTimeInsert() {
        return this.timeInsert;
    }

    public void setTimeInsert(Long timeInsert) {
        this.timeInsert = timeInsert;
    }
}
