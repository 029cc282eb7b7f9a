/*
 * Carries no data; the class alone signals that device calibration started; getTag returns 0.
 */
package com.android.edbluetoothproject.com.android.busproviders;

import com.android.edbluetoothproject.com.android.mvps.event.IBus;

/**
 * 启动设备校准动作
 */
public class BusProviderJiaoZhunStart extends IBus.AbsEvent {
    @Override
    public int getTag() {
        return 0;
    }
}
