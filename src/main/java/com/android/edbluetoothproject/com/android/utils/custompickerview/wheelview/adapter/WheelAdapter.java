package com.android.edbluetoothproject.com.android.utils.custompickerview.wheelview.adapter;

/**
 * WhellView 数据格式适配器接口
 */
public interface WheelAdapter<T> {
    /**
     * @return the number of items
     */
    int getItemsCount();

    /**
     * @param index the item index
     * @return the item or null
     */
    T getItem(int index);

    /**
     * @param o the item
     * @return the index of the item
     */
    int indexOf(T o);
}
