package com.android.edbluetoothproject.com.android.utils.custompickerview.wheelview.interfaces;

/**
 * Item type for the wheels; its label comes from getPickerViewText.
 */
public interface IPickerViewData {

    /**
     * 实现 IPickerViewData 接口，即可拥有自定义显示的文本内容
     * @return 显示的文本
     */
    String getPickerViewText();
}
