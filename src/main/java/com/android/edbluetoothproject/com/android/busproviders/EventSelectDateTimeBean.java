/*
 * Bus event carrying a chosen date or time range as one string; EDate is public, so it can change
 * after construction.
 */
package com.android.edbluetoothproject.com.android.busproviders;

import com.android.edbluetoothproject.com.android.mvps.event.IBus;

/**
 * 选择时间段Bus
 */
public class EventSelectDateTimeBean extends IBus.AbsEvent {

    public String EDate;
    public EventSelectDateTimeBean(String date) {
        EDate = date;
    }

    public String getEDate(){
        return EDate;
    }

    @Override
    public int getTag() {
        return 0;
    }
}
