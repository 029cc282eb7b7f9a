/*
 * Builds a TimePickerView from settings gathered in one PickerOptions. The constructor records the
 * context and the final-select listener, and each setter writes one field and returns the builder
 * for chaining. build() passes that object to the view, which reads the date, range, type, labels
 * and wheel flags once in its constructor. The listeners, by contrast, are read each time a wheel
 * settles or submit is pressed.
 */
package com.android.edbluetoothproject.com.android.utils.custompickerview.builder;

import android.content.Context;

import com.android.edbluetoothproject.com.android.utils.custompickerview.configure.PickerOptions;
import com.android.edbluetoothproject.com.android.utils.custompickerview.listener.OnTimeSelectChangeListener;
import com.android.edbluetoothproject.com.android.utils.custompickerview.listener.OnTimeSelectListener;
import com.android.edbluetoothproject.com.android.utils.custompickerview.view.TimePickerView;

import java.util.Calendar;

/**
 * 时间选择器的构建
 */
public class TimePickerBuilder {
    private final PickerOptions options;

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        options = new PickerOptions(context);
        options.timeSelectListener = listener;
    }

    /**
     * Called every time a wheel snaps to an item, with the already clamped date, not only on
     * submit.
     */
    public TimePickerBuilder setTimeSelectChangeListener(OnTimeSelectChangeListener listener) {
        options.timeSelectChangeListener = listener;
        return this;
    }

    // 年 月 日 时 分 秒 是否显示
    public TimePickerBuilder setType(boolean[] type) {
        options.type = type;
        return this;
    }

    public TimePickerBuilder setCancelText(String textContentCancel) {
        options.textContentCancel = textContentCancel;
        return this;
    }

    public TimePickerBuilder setSubmitText(String textContentSubmit) {
        options.textContentSubmit = textContentSubmit;
        return this;
    }

    public TimePickerBuilder setTitleSize(int textSizeTitle) {
        options.textSizeTitle = textSizeTitle;
        return this;
    }

    public TimePickerBuilder setTitleText(String textContentTitle) {
        options.textContentTitle = textContentTitle;
        return this;
    }

    public TimePickerBuilder setOutSideCancelable(boolean cancelable) {
        options.outSideCancelable = cancelable;
        return this;
    }

    public TimePickerBuilder isCyclic(boolean cyclic) {
        options.cyclic = cyclic;
        return this;
    }

    public TimePickerBuilder setTitleColor(int textColorTitle) {
        options.textColorTitle = textColorTitle;
        return this;
    }

    public TimePickerBuilder setSubmitColor(int textColorSubmit) {
        options.textColorSubmit = textColorSubmit;
        return this;
    }

    public TimePickerBuilder setCancelColor(int textColorCancel) {
        options.textColorCancel = textColorCancel;
        return this;
    }

    public TimePickerBuilder setTitleBgColor(int bgColorTitle) {
        options.bgColorTitle = bgColorTitle;
        return this;
    }

    public TimePickerBuilder setBgColor(int bgColorWheel) {
        options.bgColorWheel = bgColorWheel;
        return this;
    }

    // 初始选中的日期
    public TimePickerBuilder setDate(Calendar date) {
        // Null means the current time; a year, month or day outside the range is clamped to the
        // nearest allowed value.
        options.date = date;
        return this;
    }

    // 起止日期
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) {
        options.startDate = startDate;
        options.endDate = endDate;
        return this;
    }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
        // Order matches the wheels: year, month, day, hour, minute, second; a null label adds
        // nothing to that wheel.
        options.labels = new String[]{year, month, day, hours, mins, seconds};
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean isCenterLabel) {
        options.centerLabel = isCenterLabel;
        return this;
    }

    public TimePickerBuilder isDialog(boolean isDialog) {
        options.isDialog = isDialog;
        return this;
    }

    public TimePickerView build() {
        return new TimePickerView(options);
    }
}
