/*
 * Bus event that carries a chosen start time and end time as text. Both are set once in the
 * constructor, and the tag is fixed at 0.
 */
package com.android.edbluetoothproject.com.android.busproviders;

import com.android.edbluetoothproject.com.android.mvps.event.IBus;

/**
 * 选择的时间段
 */
public class BusSelectTime extends IBus.AbsEvent {
    private String startTime;
    private String endTime;

    public BusSelectTime(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    @Override
    public int getTag() {
        return 0;
    }
}
