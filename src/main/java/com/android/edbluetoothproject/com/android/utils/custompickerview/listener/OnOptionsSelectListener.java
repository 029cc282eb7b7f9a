/*
 * Receives the three picked option indices together with the View involved when a selection is
 * made.
 */
package com.android.edbluetoothproject.com.android.utils.custompickerview.listener;

import android.view.View;

/**
 * 选项选中事件
 */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int option2, int options3,View v);
}
