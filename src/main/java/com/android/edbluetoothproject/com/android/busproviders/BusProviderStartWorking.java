/*
 * Carries no data; the class alone signals that the device started working; getTag returns 0.
 */
package com.android.edbluetoothproject.com.android.busproviders;

import com.android.edbluetoothproject.com.android.mvps.event.IBus;

/**
 * 设备开启的动作
 */
public class BusProviderStartWorking extends IBus.AbsEvent {
    @Override
    public int getTag() {
        return 0;
    }
}
