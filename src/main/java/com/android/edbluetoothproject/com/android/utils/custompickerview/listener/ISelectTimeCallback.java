/*
 * Argument-free callback fired when a time wheel's selection changes, so the listener must read
 * the new value itself.
 */
package com.android.edbluetoothproject.com.android.utils.custompickerview.listener;

/**
 * 滚轮变化监听
 */
public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
