/*
 * Carries no data; the class alone signals a calibration message from the device; getTag returns
 * 0.
 */
package com.android.edbluetoothproject.com.android.busproviders;

import com.android.edbluetoothproject.com.android.mvps.event.IBus;

/**
 * 监控设备发送校准
 */
public class BusProviderJiaoZhun extends IBus.AbsEvent {
    @Override
    public int getTag() {
        return 0;
    }
}
