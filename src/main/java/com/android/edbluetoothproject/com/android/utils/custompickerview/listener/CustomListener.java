/*
 * Single-method callback that is handed a View to build or wire up a custom layout.
 */
package com.android.edbluetoothproject.com.android.utils.custompickerview.listener;

import android.view.View;

/**
 * 自定义布局
 */

public interface CustomListener {
    void customLayout(View v);
}
