/*
 * Renders each CustomBleDevicesListBean of a device search list into an item_bluetoothsearch_list
 * row: the base adapter inflates that layout for every row and calls convert to fill in the name,
 * the MAC and the selection mark.
 */
package com.android.edbluetoothproject.com.android.viewdevices.adapters;

import com.android.edbluetoothproject.R;
import com.android.edbluetoothproject.com.android.viewdevices.beans.CustomBleDevicesListBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 搜索到的设备列表：名称、MAC、选中标记
 */
public class BluetoothSearchListAdapter extends BaseQuickAdapter<CustomBleDevicesListBean, BaseViewHolder> {

    public BluetoothSearchListAdapter() {
        super(R.layout.item_bluetoothsearch_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomBleDevicesListBean item) {
        helper.setText(R.id.tv_item_bluetoothsearch_name, item.getDevicesName());
        helper.setText(R.id.tv_item_bluetoothsearch_mac, item.getDevicesMac());
        // The mark follows the bean's select flag only when the row is bound, so after setSelect
        // the row must be redrawn before the change shows.
        helper.setVisible(R.id.img_item_bluetoothsearch_select, item.isSelect());
    }
}
