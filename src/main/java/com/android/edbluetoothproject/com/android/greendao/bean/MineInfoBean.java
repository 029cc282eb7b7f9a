package com.android.edbluetoothproject.com.android.greendao.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;

@Entity
public class MineInfoBean {

    public String MIBirthday;

    public String MIHeight;

    public String MIWeight;

    public String MIAddress;

    public String MIChronicSymptomsJson;

    @Generated(hash = 1389370463)
    public MineInfoBean(String MIBirthday, String MIHeight, String MIWeight,
            String MIAddress, String MIChronicSymptomsJson) {
        this.MIBirthday = MIBirthday;
        this.MIHeight = MIHeight;
        this.MIWeight = MIWeight;
        this.MIAddress = MIAddress;
        this.MIChronicSymptomsJson = MIChronicSymptomsJson;
    }

    @Generated(hash = 1362899386)
    public MineInfoBean() {
    }

    public String getMIBirthday() {
        return this.MIBirthday;
    }

    public void setMIBirthday(String MIBirthday) {
        this.MIBirthday = MIBirthday;
    }

    public String getMIHeight() {
        return this.MIHeight;
    }

    public void setMIHeight(String MIHeight) {
        this.MIHeight = MIHeight;
    }

    public String getMIWeight() {
        return this.MIWeight;
    }

    public void setMIWeight(String MIWeight) {
        this.MIWeight = MIWeight;
    }

    public String getMIAddress() {
        return this.MIAddress;
    }

    public void setMIAddress(String MIAddress) {
        this.MIAddress = MIAddress;
    }

    public String getMIChronicSymptomsJson() {
        return this.MIChronicSymptomsJson;
    }

    public void setMIChronicSymptomsJson(String MIChronicSymptomsJson) {
        this.MIChronicSymptomsJson = MIChronicSymptomsJson;
    }



}
