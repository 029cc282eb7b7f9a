/*
 * Bus event carrying the device's working status as a string flag; getTag returns 0.
 */
package com.android.edbluetoothproject.com.android.busproviders;

import com.android.edbluetoothproject.com.android.mvps.event.IBus;

/**
 * 设备状态
 */
public class BusProviderWorkingStatus extends IBus.AbsEvent {
    /**
     * The "00" default is always replaced, because the sole constructor assigns its argument, even
     * null.
     */
    private String statusFlag = "00";
    public BusProviderWorkingStatus(String flag) {
        this.statusFlag = flag;
    }

    public String getStatusFlag() {
        return statusFlag;
    }

    @Override
    public int getTag() {
        return 0;
    }

}
