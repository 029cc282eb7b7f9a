/*
 * Carries no data; the class alone signals a Bluetooth disconnect, and getTag returns 0.
 */
package com.android.edbluetoothproject.com.android.busproviders;

import com.android.edbluetoothproject.com.android.mvps.event.IBus;

/**
 * 蓝牙断开连接
 */
public class BusProviderDisConnect extends IBus.AbsEvent {
    @Override
    public int getTag() {
        return 0;
    }
}
