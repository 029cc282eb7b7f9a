/*
 * Base type for bus events. Each subclass supplies an integer tag through getTag.
 */
package com.android.edbluetoothproject.com.android.mvps.event;

/**
 * 事件总线的事件基类
 */
public interface IBus {

    abstract class AbsEvent {
        public abstract int getTag();
    }
}
