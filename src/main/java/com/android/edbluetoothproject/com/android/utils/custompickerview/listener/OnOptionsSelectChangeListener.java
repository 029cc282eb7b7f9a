/*
 * Receives the three wheel indices, one per option level, each time the options selection changes.
 */
package com.android.edbluetoothproject.com.android.utils.custompickerview.listener;

/**
 * 选项改变监听
 */

public interface OnOptionsSelectChangeListener {
    void onOptionsSelectChanged(int options1, int option2, int options3);
}
