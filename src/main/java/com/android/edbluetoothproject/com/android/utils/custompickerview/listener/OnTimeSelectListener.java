/*
 * Receives the chosen Date together with the View involved when a time is picked.
 */
package com.android.edbluetoothproject.com.android.utils.custompickerview.listener;

import android.view.View;

import java.util.Date;

/**
 * 时间选择监听
 */

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
