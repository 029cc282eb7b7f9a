/*
 * Holds every picker setting as public mutable fields: builders write them, and the picker views
 * read them, mostly once in their constructors. Fields left untouched keep the defaults below, so
 * a time picker built with no setters shows only year, month and day wheels with no labels.
 */
package com.android.edbluetoothproject.com.android.utils.custompickerview.configure;

import android.content.Context;
import android.graphics.Color;

import com.android.edbluetoothproject.com.android.utils.custompickerview.listener.OnOptionsSelectListener;
import com.android.edbluetoothproject.com.android.utils.custompickerview.listener.OnTimeSelectChangeListener;
import com.android.edbluetoothproject.com.android.utils.custompickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * 选择器配置, 由 Builder 填写, PickerView 读取
 */
public class PickerOptions {
    public final Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnTimeSelectChangeListener timeSelectChangeListener;
    public OnOptionsSelectListener optionsSelectListener;

    // 年 月 日 时 分 秒 是否显示
    public boolean[] type = {true, true, true, false, false, false};
    /**
     * Six nulls, one label slot per time wheel; null means no label text.
     */
    public String[] labels = new String[6];
    /**
     * A null start, end or initial date is resolved by TimePickerView, not here.
     */
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean cyclic;
    public boolean centerLabel = true;
    public boolean isDialog;
    public boolean outSideCancelable = true;

    public String textContentSubmit = "确定";
    public String textContentCancel = "取消";
    public String textContentTitle = "";
    public int textColorSubmit = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int textColorTitle = Color.BLACK;
    /**
     * Passed to TextView.setTextSize(float), so the unit is sp.
     */
    public int textSizeTitle = 18;
    public int bgColorTitle = 0xFFF5F5F5;
    public int bgColorWheel = Color.WHITE;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
