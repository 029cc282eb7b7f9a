/*
 * Carries no data; the class alone marks a failed data clear, and getTag returns 0.
 */
package com.android.edbluetoothproject.com.android.busproviders;

import com.android.edbluetoothproject.com.android.mvps.event.IBus;

/**
 * 清除数据失败
 */
public class BusProviderClearDataError extends IBus.AbsEvent {
    @Override
    public int getTag() {
        return 0;
    }
}
