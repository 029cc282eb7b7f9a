/*
 * Callback given the index of the item selected on a wheel.
 */
package com.android.edbluetoothproject.com.android.utils.custompickerview.wheelview.listener;

/**
 * 滚轮选择
 */

public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
