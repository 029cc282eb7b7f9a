/*
 * Callbacks for item taps and long presses. onItemLongClick returns whether the press was
 * consumed.
 */
package com.android.edbluetoothproject.com.android.utils.customcalendar.common;

import android.view.View;
import android.view.ViewGroup;

/**
 * 列表项点击、长按
 */
public interface OnItemClickListener {
    void onItemClick(ViewGroup root, View view, Object dataT, int position);

    boolean onItemLongClick(ViewGroup root, View view, Object dataT, int position);
}
