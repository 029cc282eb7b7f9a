/*
 * Shows nearby Bluetooth devices whose names contain a fixed text, lets the user select one, and
 * connects to it. initData sets up the adapter, two loading dialogs and the item-click toggle,
 * starts a scan, and subscribes to a bus event that closes the screen. startScan drives the list
 * through the search callbacks: the search dialog covers the scan, each new match is appended to
 * the adapter and recorded in foundMacs, and an empty result swaps in a message view and a refresh
 * button. The commit button hands the selected device and the connect dialog to
 * WriteBluetoothInstruction.
 */
package com.android.edbluetoothproject.com.android.viewdevices;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.edbluetoothproject.R;
import com.android.edbluetoothproject.com.android.base.EdApplication;
import com.android.edbluetoothproject.com.android.busproviders.BusProviderConnect;
import com.android.edbluetoothproject.com.android.mvps.event.BusProvider;
import com.android.edbluetoothproject.com.android.mvps.mvp.XActivity;
import com.android.edbluetoothproject.com.android.utils.CommonUtility;
import com.android.edbluetoothproject.com.android.utils.WriteBluetoothInstruction;
import com.android.edbluetoothproject.com.android.viewdevices.adapters.BluetoothSearchListAdapter;
import com.android.edbluetoothproject.com.android.viewdevices.beans.CustomBleDevicesListBean;
import com.blankj.rxbus.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.inuker.bluetooth.library.beacon.Beacon;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

public class BluetoothSearchListActivity extends XActivity {

    /**
     * Covers the scan: shown in onSearchStarted and dismissed in onSearchStopped.
     */
    private ZLoadingDialog loadingDialog;
    /**
     * Passed to methodConnect on commit; this class only configures it and never shows or
     * dismisses it itself.
     */
    private ZLoadingDialog connectLoadingDialog;
    /**
     * Comma-joined MACs recorded during the current scan, checked in onDeviceFounded before adding
     * a device.
     */
    private String foundMacs = "";
    private BluetoothSearchListAdapter bluetoothListAdapter;

    @BindView(R.id.iv_basetopview_back)
    ImageView imgBack;
    @BindView(R.id.tv_basetopview_title)
    TextView tvTitle;
    @BindView(R.id.rv_bluetoothlist_datalist)
    RecyclerView dataListView;
    @BindView(R.id.tv_deviceslist_refsh)
    TextView devicesRefsh;
    @BindView(R.id.tv_deviceslist_commit)
    TextView tvCommit;

    @OnClick({R.id.iv_basetopview_back, R.id.tv_deviceslist_commit, R.id.tv_deviceslist_refsh})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_basetopview_back: {
                finish();
            }
            break;
            case R.id.tv_deviceslist_commit: {
                // Connects only the first selected item and then breaks, so one tap makes at most
                // one connect call.
                for (CustomBleDevicesListBean datas : bluetoothListAdapter.getData()) {
                    if (datas.isSelect()) {
                        CommonUtility.DebugLog.e("M==搜索连接>" + datas.getDevicesMac() + "<==>" + datas.getDevicesName());
                        WriteBluetoothInstruction.getInstance().methodConnect(context, datas.getDevicesMac(), datas.getDevicesName(), connectLoadingDialog);
                        break;
                    }
                }
            }
            break;
            case R.id.tv_deviceslist_refsh: {
                // Hidden while the new scan runs; onSearchStopped shows it again only when the
                // list is still empty.
                devicesRefsh.setVisibility(View.GONE);
                startScan();
            }
            break;
            default: {
            }
            break;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        tvTitle.setText(CommonUtility.UIUtility.formatString(getString(R.string.devices_str_bluetoothsearchtitle)));

        loadingDialog = new ZLoadingDialog(context);
        connectLoadingDialog = new ZLoadingDialog(context);

        bluetoothListAdapter = new BluetoothSearchListAdapter();
        bluetoothListAdapter.openLoadAnimation();
        dataListView.setLayoutManager(new LinearLayoutManager(context));
        dataListView.setAdapter(bluetoothListAdapter);

        bluetoothListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Toggles every item sharing the tapped item's MAC and deselects all others,
                // matching by MAC rather than position. E.g. with A selected, tapping B selects B
                // and deselects A; tapping B again deselects it and disables commit.
                CustomBleDevicesListBean customBleDevicesListBean = (CustomBleDevicesListBean) adapter.getItem(position);
                for (CustomBleDevicesListBean bleDevicesListBean : bluetoothListAdapter.getData()) {
                    if (customBleDevicesListBean.getDevicesMac().equals(bleDevicesListBean.getDevicesMac())) {
                        if (bleDevicesListBean.isSelect()) {
                            bleDevicesListBean.setSelect(false);
                            // Commit's enabled state and background follow the toggle, so it is
                            // disabled right after an item is deselected.
                            tvCommit.setEnabled(false);
                            tvCommit.setBackground(getResources().getDrawable(R.drawable.devices_bluetoothlist_refshbg_gray));
                        } else {
                            bleDevicesListBean.setSelect(true);
                            tvCommit.setEnabled(true);
                            tvCommit.setBackground(getResources().getDrawable(R.drawable.devices_btnaddorcancel_bg));
                            tvCommit.setVisibility(View.VISIBLE);
                        }
                    } else {
                        bleDevicesListBean.setSelect(false);
                    }
                }
                // The whole list is redrawn because one tap can change two rows.
                bluetoothListAdapter.notifyDataSetChanged();
            }
        });

        // Outside taps do not close this dialog, so it normally stays up until onSearchStopped
        // dismisses it.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)//设置类型
                .setLoadingColor(Color.WHITE)//颜色
                .setHintText("正在搜索蓝牙中...")
                .setHintTextSize(16)
                .setHintTextColor(Color.WHITE)
                .setDurationTime(1)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"));//设置背景色

        connectLoadingDialog.setCanceledOnTouchOutside(false);
        connectLoadingDialog.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)//设置类型
                .setLoadingColor(Color.WHITE)//颜色
                .setHintText("正在连接蓝牙中...")
                .setHintTextSize(16)
                .setHintTextColor(Color.WHITE)
                .setDurationTime(1)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"));//设置背景色

        //搜索
        startScan();
        //总线
        BusProvider.getBus().subscribe(this, new RxBus.Callback<BusProviderConnect>() {
            // Any BusProviderConnect event closes this screen; finish is posted to the UI thread
            // because the callback may not run on it.
            @Override
            public void onEvent(BusProviderConnect connect) {
                //直接结束当前页面
                BluetoothSearchListActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
            }
        });
    }

    private void startScan() {
        // One request whose phases run in the listed order; the callbacks below cover the whole
        // request, not each phase.
        SearchRequest request = new SearchRequest.Builder()
                .searchBluetoothLeDevice(3000, 2)      // 先扫BLE设备2次，每次3s
                .searchBluetoothClassicDevice(3000)     // 再扫经典蓝牙3s
                .searchBluetoothLeDevice(2000)          // 再扫BLE设备2s
                .build();
        // The shared client from EdApplication, also queried below for each found device's connect
        // status.
        EdApplication.getBluetoothClientInstence().search(request, new SearchResponse() {
            @Override
            public void onSearchStarted() {
                loadingDialog.show();
                tvCommit.setVisibility(View.GONE);
                // The seen-MACs string is reset at each scan start, but entries already in the
                // adapter are not removed.
                foundMacs = "";
            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                new Beacon(device.scanRecord);
                // Duplicates are filtered by a check on the joined MACs, so each device is listed
                // once even when it shares its name with another.
                if (!CommonUtility.Utility.isNull(device.getName()) && device.getName().contains("小丁家")
                        && !foundMacs.contains(device.getAddress())) {
                    // Devices whose connect status is 1 or 2 are left out and not added to
                    // foundMacs, so a later callback for the same device is checked again.
                    int connectStatus = EdApplication.getBluetoothClientInstence().getConnectStatus(device.getAddress());
                    if (2 == connectStatus || 1 == connectStatus) {
                        return;
                    } else {
                        CustomBleDevicesListBean customBleDevicesListBean = new CustomBleDevicesListBean();
                        customBleDevicesListBean.setDevicesName(device.getName());
                        customBleDevicesListBean.setDevicesMac(device.getAddress());
                        customBleDevicesListBean.setSelect(false);
                        // addData appends at the end, so devices appear in the order they were
                        // found.
                        bluetoothListAdapter.addData(customBleDevicesListBean);
                        bluetoothListAdapter.notifyDataSetChanged();
                        devicesRefsh.setVisibility(View.GONE);
                        tvCommit.setVisibility(View.VISIBLE);
                        // Commit becomes visible but stays disabled until the user taps an item.
                        tvCommit.setEnabled(false);
                        // MACs are appended with a leading comma, e.g. "" then ",A" then ",A,B".
                        foundMacs = foundMacs + "," + device.getAddress();
                    }
                }
            }

            @Override
            public void onSearchStopped() {
                // Dismissed before the try block, so the dialog closes even if building the empty
                // view throws.
                loadingDialog.dismiss();
                try {
                    // With at least one match nothing changes here, and refresh stays hidden as
                    // onDeviceFounded left it.
                    if (bluetoothListAdapter.getData().size() <= 0) {
                        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
                        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                        View emptyView = LayoutInflater.from(context).inflate(R.layout.view_bluetoothsearchlist_emptyview, null);
                        TextView tvNoContent = emptyView.findViewById(R.id.tv_bluesearch_nocontent);
                        tvNoContent.setText(CommonUtility.UIUtility.formatString("抱歉没有匹配到符合条件的设备！"));
                        emptyView.setLayoutParams(layoutParams);
                        bluetoothListAdapter.setEmptyView(emptyView);
                        tvCommit.setVisibility(View.GONE);
                        devicesRefsh.setVisibility(View.VISIBLE);
                        devicesRefsh.setText(getString(R.string.refsh_scan));
                        devicesRefsh.setTextColor(getResources().getColor(R.color.color_22c788));
                        devicesRefsh.setBackground(getResources().getDrawable(R.drawable.devices_bluetoothsearch_border));
                    }
                } catch (Exception e) {
                    // A failure while building the empty view is only printed; the list stays as
                    // it was after the dialog closed.
                    e.printStackTrace();
                }
            }

            @Override
            public void onSearchCanceled() {
            }
        });
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bluetoothlist;
    }

    @Override
    public Object newP() {
        // This screen creates no presenter.
        return null;
    }
}
