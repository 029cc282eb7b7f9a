/*
 * Carries no data; the class alone signals sending of the latest real-time data; getTag returns 0.
 */
package com.android.edbluetoothproject.com.android.busproviders;

import com.android.edbluetoothproject.com.android.mvps.event.IBus;

/**
 * 实时上次数据发送
 */
public class BusProviderLastData extends IBus.AbsEvent {
    @Override
    public int getTag() {
        return 0;
    }
}
