/*
 * Shows one wheel of caller-supplied items on the shared picker frame and reports the selected
 * item's index on submit. setPicker must be called before anything can be chosen; without it the
 * wheel is empty and submit reports 0.
 */
package com.android.edbluetoothproject.com.android.utils.custompickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.android.edbluetoothproject.com.android.utils.custompickerview.configure.PickerOptions;
import com.android.edbluetoothproject.com.android.utils.custompickerview.wheelview.adapter.ArrayWheelAdapter;
import com.android.edbluetoothproject.com.android.utils.custompickerview.wheelview.view.WheelView;

import java.util.List;

/**
 * 选项选择器: 一个滚轮列出 setPicker 的各项
 */
public class OptionsPickerView<T> extends BasePickerView {
    private final WheelView wheel;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        wheel = new WheelView(context);
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public void setPicker(List<T> optionsItems) {
        wheel.setAdapter(new ArrayWheelAdapter<>(optionsItems));
        // Resets scrolling so the first item is selected, also when a new list replaces an old
        // one.
        wheel.setCurrentItem(0);
    }

    @Override
    protected void returnData(View v) {
        if (options.optionsSelectListener != null) {
            // Only the first index is real; the second and third are always 0.
            options.optionsSelectListener.onOptionsSelect(wheel.getCurrentItem(), 0, 0, v);
        }
    }
}
