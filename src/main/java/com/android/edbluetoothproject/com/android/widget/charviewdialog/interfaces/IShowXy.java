/*
 * Callback that receives an xy value as a string for display.
 */
package com.android.edbluetoothproject.com.android.widget.charviewdialog.interfaces;

/**
 * 设置显示xy
 */
public interface IShowXy {
    public void showXy(String xy);
}
