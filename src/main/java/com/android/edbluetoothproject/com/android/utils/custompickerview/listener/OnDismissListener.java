/*
 * Callback run when a picker closes, given an Object whose type the interface leaves open.
 */
package com.android.edbluetoothproject.com.android.utils.custompickerview.listener;

/**
 * 选择器关闭事件
 */

public interface OnDismissListener {
    void onDismiss(Object object);
}
