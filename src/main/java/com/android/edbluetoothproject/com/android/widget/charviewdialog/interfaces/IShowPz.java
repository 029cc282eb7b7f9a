/*
 * Callback that receives a pz value as a string for display.
 */
package com.android.edbluetoothproject.com.android.widget.charviewdialog.interfaces;

/**
 * 设置显示pz
 */
public interface IShowPz {
    public void showPz(String pz);
}
