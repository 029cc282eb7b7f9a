/*
 * Binds each bound-device bean to a row showing its name, MAC and connection state, and exposes
 * the details and unbind buttons as child clicks.
 */
package com.android.edbluetoothproject.com.android.viewdevices.adapters;

import com.android.edbluetoothproject.R;
import com.android.edbluetoothproject.com.android.base.EdApplication;
import com.android.edbluetoothproject.com.android.viewdevices.beans.CustomBleDevicesBean;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

/**
 * 已绑定设备列表：名称、MAC、连接状态，详情与解绑按钮
 */
public class BluetoothManageListAdapter extends BaseQuickAdapter<CustomBleDevicesBean, BaseViewHolder> {

    public BluetoothManageListAdapter() {
        super(R.layout.item_bluetoothmanage_list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomBleDevicesBean item) {
        // 1 连接中，2 已连接
        int connectStatus = EdApplication.getBluetoothClientInstence().getConnectStatus(item.getDevicesMac());
        helper.setText(R.id.tv_item_bluetoothmanage_name, item.getDevicesName());
        helper.setText(R.id.tv_item_bluetoothmanage_mac, item.getDevicesMac());
        // Any value other than 1 or 2 shows as not connected.
        helper.setText(R.id.tv_item_bluetoothmanage_status, 2 == connectStatus ? "已连接" : 1 == connectStatus ? "连接中" : "未连接");
        // Taps on these two buttons go to the adapter's item-child click listener rather than to
        // the row click.
        helper.addOnClickListener(R.id.tv_item_bluetoothmanage_devicesdetails);
        helper.addOnClickListener(R.id.tv_item_bluetoothmanage_disdevices);
    }
}
