/*
 * Presents the consecutive integers minValue..maxValue as wheel items, computing each from its
 * position instead of storing a list.
 */
package com.android.edbluetoothproject.com.android.utils.custompickerview.wheelview.adapter;

/**
 * min..max 整数的滚轮适配器
 */
public class NumericWheelAdapter implements WheelAdapter<Integer> {
    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public int getItemsCount() {
        // Both ends are included: min 0, max 59 gives 60 items.
        return maxValue - minValue + 1;
    }

    @Override
    public Integer getItem(int index) {
        return index >= 0 && index < getItemsCount() ? minValue + index : null;
    }

    @Override
    public int indexOf(Integer o) {
        // Not range-checked, and a null argument fails on unboxing.
        return o - minValue;
    }
}
