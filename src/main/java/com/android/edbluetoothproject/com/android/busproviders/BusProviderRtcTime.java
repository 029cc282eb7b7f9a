/*
 * Carries no data; the class alone signals an RTC time event; getTag returns 0.
 */
package com.android.edbluetoothproject.com.android.busproviders;

import com.android.edbluetoothproject.com.android.mvps.event.IBus;

/**
 * RTC时间
 */
public class BusProviderRtcTime extends IBus.AbsEvent {
    @Override
    public int getTag() {
        return 0;
    }
}
