/*
 * Collects option-picker settings into one PickerOptions and turns them into an OptionsPickerView.
 * The constructor stores the context and the select listener. Each setter writes one field and
 * returns the builder so calls can be chained. build() hands that same PickerOptions object to the
 * view, whose base constructor reads the visual fields at that moment.
 */
package com.android.edbluetoothproject.com.android.utils.custompickerview.builder;

import android.content.Context;

import com.android.edbluetoothproject.com.android.utils.custompickerview.configure.PickerOptions;
import com.android.edbluetoothproject.com.android.utils.custompickerview.listener.OnOptionsSelectListener;
import com.android.edbluetoothproject.com.android.utils.custompickerview.view.OptionsPickerView;

/**
 * 选项选择器的构建
 */
public class OptionsPickerBuilder {
    /**
     * The same object is passed to every view built here, so a setter called after build() still
     * changes fields a view reads later, such as outSideCancelable in overlay mode.
     */
    private final PickerOptions options;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        options = new PickerOptions(context);
        options.optionsSelectListener = listener;
    }

    public OptionsPickerBuilder setTitleText(String textContentTitle) {
        options.textContentTitle = textContentTitle;
        return this;
    }

    public OptionsPickerBuilder setBgColor(int bgColorWheel) {
        options.bgColorWheel = bgColorWheel;
        return this;
    }

    public OptionsPickerBuilder setTitleColor(int textColorTitle) {
        options.textColorTitle = textColorTitle;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int textColorSubmit) {
        options.textColorSubmit = textColorSubmit;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int textColorCancel) {
        options.textColorCancel = textColorCancel;
        return this;
    }

    public OptionsPickerBuilder setOutSideCancelable(boolean cancelable) {
        options.outSideCancelable = cancelable;
        return this;
    }

    public OptionsPickerBuilder setCancelText(String textContentCancel) {
        options.textContentCancel = textContentCancel;
        return this;
    }

    public OptionsPickerBuilder setSubmitText(String textContentSubmit) {
        options.textContentSubmit = textContentSubmit;
        return this;
    }

    /**
     * true shows the picker in a Dialog; false adds it as an overlay on the Activity's content
     * view, which needs an Activity context.
     */
    public OptionsPickerBuilder isDialog(boolean isDialog) {
        options.isDialog = isDialog;
        return this;
    }

    /**
     * The caller chooses T here and nothing checks it; it only types the list later passed to
     * setPicker.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(options);
    }
}
