/*
 * Returns the RxBus default instance, so every caller posts to and subscribes on one shared bus.
 */
package com.android.edbluetoothproject.com.android.mvps.event;

import com.blankj.rxbus.RxBus;

/**
 * 全局事件总线
 */
public class BusProvider {

    public static RxBus getBus() {
        return RxBus.getDefault();
    }
}
