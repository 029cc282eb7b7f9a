/*
 * Carries no data; the class alone signals that device calibration ended; getTag returns 0.
 */
package com.android.edbluetoothproject.com.android.busproviders;

import com.android.edbluetoothproject.com.android.mvps.event.IBus;

/**
 * 设备关闭校准动作
 */
public class BusProviderJiaoZhunEnd extends IBus.AbsEvent {
    @Override
    public int getTag() {
        return 0;
    }
}
