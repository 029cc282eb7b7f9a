/*
 * Receives the newly selected Date each time the time picker's wheels change.
 */
package com.android.edbluetoothproject.com.android.utils.custompickerview.listener;

import java.util.Date;

/**
 * 时间改变监听
 */
public interface OnTimeSelectChangeListener {
        void onTimeSelectChanged(Date date);
}
