/*
 * Shows the devices stored in the local connection history as a list and lets the user connect,
 * disconnect or unbind each one. initData creates the dialogs, calls initLstDataMethod to fill the
 * list, attaches row and child-button listeners, then subscribes to BusProviderConnect events. A
 * row tap checks the device's connection status and either asks to disconnect or starts a connect
 * through WriteBluetoothInstruction. A successful connect event saves or updates the device's
 * history row, reloads the list and closes the screen. Unbinding disconnects if needed, deletes
 * the row and posts BusProviderDisConnect.
 */
package com.android.edbluetoothproject.com.android.viewdevices;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.edbluetoothproject.R;
import com.android.edbluetoothproject.com.android.base.EdApplication;
import com.android.edbluetoothproject.com.android.busproviders.BusProviderConnect;
import com.android.edbluetoothproject.com.android.busproviders.BusProviderDisConnect;
import com.android.edbluetoothproject.com.android.greendao.bean.BluetoothDevicesHistoryBean;
import com.android.edbluetoothproject.com.android.greendao.utils.CommonDaoUtils;
import com.android.edbluetoothproject.com.android.greendao.utils.DaoUtilsStore;
import com.android.edbluetoothproject.com.android.mvps.event.BusProvider;
import com.android.edbluetoothproject.com.android.mvps.mvp.XActivity;
import com.android.edbluetoothproject.com.android.mvps.router.Router;
import com.android.edbluetoothproject.com.android.utils.CommonUtility;
import com.android.edbluetoothproject.com.android.utils.WriteBluetoothInstruction;
import com.android.edbluetoothproject.com.android.utils.customdialog.DialogBluetoothCanel;
import com.android.edbluetoothproject.com.android.utils.customdialog.DialogClickListener;
import com.android.edbluetoothproject.com.android.utils.customdialog.DialogTwoBtn;
import com.android.edbluetoothproject.com.android.utils.customdialog.IDialogBluetoothCanel;
import com.android.edbluetoothproject.com.android.viewdevices.adapters.BluetoothManageListAdapter;
import com.android.edbluetoothproject.com.android.viewdevices.beans.CustomBleDevicesBean;
import com.android.edbluetoothproject.com.android.viewmines.WebViewsActivity;
import com.blankj.rxbus.RxBus;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import java.util.ArrayList;
import java.util.List;

public class DevicesManageActivity extends XActivity
        implements DialogClickListener, IDialogBluetoothCanel {
    /**
     * The add button and the back arrow share this one handler and are told apart by view id; the
     * add button opens the search screen without closing this one.
     */
    @OnClick({R.id.tv_devicesadd_addbtn, R.id.iv_basetopview_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_devicesadd_addbtn:
                Router.newIntent(context).to(BluetoothSearchListActivity.class).launch();
                break;
            case R.id.iv_basetopview_back:
                finish();
                break;
        }
    }

    @BindView(R.id.tv_devicesadd_addbtn)
    TextView addDevicesBtn;
    @BindView(R.id.iv_basetopview_back)
    ImageView imgBack;
    @BindView(R.id.tv_basetopview_title)
    TextView tvTitle;
    @BindView(R.id.rv_bluetoothmanage_list)
    RecyclerView rvBluetoothmanageList;//查询结果列表
    private BluetoothManageListAdapter bluetoothManageListAdapter;//Adapter
    private List<CustomBleDevicesBean> bleDevicesBeanList = new ArrayList<>();//绑定的设备列表
    /**
     * Set by the child-click listener just before the unbind dialog opens; okClick reads it to
     * know which device to disconnect, remove and delete.
     */
    private CustomBleDevicesBean customBleDevicesBean;//选中的设备
    private List<BluetoothDevicesHistoryBean> sqlLiteBluetoothDevicesList = new ArrayList<>();//SQLite数据
    private DaoUtilsStore _Store;//数据库操作
    private CommonDaoUtils<BluetoothDevicesHistoryBean> historyDevicesDaoUtils;//历史记录
    private DialogTwoBtn dialogTwoBtn;//Dialog
    private ZLoadingDialog connectLoadingDialog;//加载Dialog
    private DialogBluetoothCanel bluetoothCanelDialog;//断开连接的Dialog
    /**
     * MAC held between a row tap and the answer to the disconnect dialog; cancelling resets it to
     * the empty string, so a later OK needs a fresh row tap.
     */
    private String disConnectStr = "";//断开连接的Mac地址

    //初始化数据
    private void initLstDataMethod() {
        // Every history row is reloaded here; each is mapped into a CustomBleDevicesBean, with
        // name, MAC and device id passed through formatString and the database id copied as is so
        // okClick can look the row up again.
        sqlLiteBluetoothDevicesList = historyDevicesDaoUtils.queryAll();
        //格式化数据结构
        if (sqlLiteBluetoothDevicesList.size() > 0) {
            // The list is rebuilt from scratch only when the database has rows; when it has none,
            // bleDevicesBeanList keeps whatever it held before.
            bleDevicesBeanList.clear();
            for (BluetoothDevicesHistoryBean bluetoothDevicesHistoryBean : sqlLiteBluetoothDevicesList) {
                CustomBleDevicesBean customBleDevicesBean = new CustomBleDevicesBean();
                customBleDevicesBean.setDevicesId(bluetoothDevicesHistoryBean.getDId());
                customBleDevicesBean.setDevicesName(CommonUtility.UIUtility.formatString(bluetoothDevicesHistoryBean.getDName()));
                customBleDevicesBean.setDevicesMac(CommonUtility.UIUtility.formatString(bluetoothDevicesHistoryBean.getDMac()));
                customBleDevicesBean.setDevicesRsid(CommonUtility.UIUtility.formatString(bluetoothDevicesHistoryBean.getDDevicesId()));
                bleDevicesBeanList.add(customBleDevicesBean);
            }
        }
        // Every path through this block leaves bluetoothManageListAdapter non-null when it started
        // null, which initData depends on when it attaches listeners right after the first call.
        if (bleDevicesBeanList.size() > 0) {//判断列表数量是否有
            // With data, an existing adapter just receives the list again; otherwise one is
            // created and attached with a vertical LinearLayoutManager.
            if (!CommonUtility.Utility.isNull(bluetoothManageListAdapter)) {
                bluetoothManageListAdapter.setNewData(bleDevicesBeanList);
                bluetoothManageListAdapter.notifyDataSetChanged();
            } else {
                bluetoothManageListAdapter = new BluetoothManageListAdapter();
                bluetoothManageListAdapter.openLoadAnimation();
                rvBluetoothmanageList.setLayoutManager(new LinearLayoutManager(context));
                bluetoothManageListAdapter.setNewData(bleDevicesBeanList);
                rvBluetoothmanageList.setAdapter(bluetoothManageListAdapter);
                bluetoothManageListAdapter.notifyDataSetChanged();
            }
        } else {
            // With no devices, a first call creates the adapter with an empty view; later calls
            // only reinstall the empty view when the adapter currently shows no rows.
            if (CommonUtility.Utility.isNull(bluetoothManageListAdapter)) {
                bluetoothManageListAdapter = new BluetoothManageListAdapter();
                bluetoothManageListAdapter.openLoadAnimation();
                rvBluetoothmanageList.setLayoutManager(new LinearLayoutManager(context));
                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                // The empty view is inflated with a null parent, so layout params that fill the
                // parent and center it are set by hand before it is handed to the adapter.
                View view = LayoutInflater.from(context).inflate(R.layout.view_bluetoothmanagelist_emptyview, null);
                view.setLayoutParams(lp);
                bluetoothManageListAdapter.setEmptyView(view);
                rvBluetoothmanageList.setAdapter(bluetoothManageListAdapter);
            } else {
                if (bluetoothManageListAdapter.getData().size() <= 0) {
                    RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT);
                    lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
                    View view = LayoutInflater.from(context).inflate(R.layout.view_bluetoothmanagelist_emptyview, null);
                    view.setLayoutParams(lp);
                    bluetoothManageListAdapter.setEmptyView(view);
                    bluetoothManageListAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void okClick() {//确认解绑
        dialogTwoBtn.dismiss();//解绑的时候看是否是连接状态，如果是要断开连接
        // A connection status of 1 or 2 means the device is disconnected before unbinding; any
        // other value skips the disconnect.
        int connectStatus = EdApplication.getBluetoothClientInstence().getConnectStatus(customBleDevicesBean.getDevicesMac());
        if (2 == connectStatus || 1 == connectStatus) {
            EdApplication.getBluetoothClientInstence().disconnect(customBleDevicesBean.getDevicesMac());
        }
        //解绑如果删除失败问题待处理
        bleDevicesBeanList.remove(customBleDevicesBean);
        // The history row is found by the id copied in initLstDataMethod; after deletion the list
        // is reloaded from the database so it matches what remains stored.
        BluetoothDevicesHistoryBean bean = historyDevicesDaoUtils.queryById(customBleDevicesBean.getDevicesId());
        historyDevicesDaoUtils.delete(bean);
        CommonUtility.DebugLog.e("Mouse==>:删除成功");
        CommonUtility.UIUtility.toast(context, "解除绑定成功");
        BusProvider.getBus().post(new BusProviderDisConnect());
        initLstDataMethod();
    }

    @Override
    public void cancelClick() {//取消解绑
        dialogTwoBtn.dismiss();
    }

    @Override
    public void blueToothCanelOkListener() {
        // Acts only when a row tap stored a MAC; otherwise the dialog stays open and the user is
        // asked to retry. When a MAC is present it disconnects, closes the dialog, redraws the
        // rows and posts BusProviderDisConnect.
        if (CommonUtility.Utility.isNull(disConnectStr)) {
            CommonUtility.UIUtility.toastLong(context, "请重新操作");
        } else {
            EdApplication.getBluetoothClientInstence().disconnect(disConnectStr);
            bluetoothCanelDialog.dismiss();
            bluetoothManageListAdapter.notifyDataSetChanged();
            BusProvider.getBus().post(new BusProviderDisConnect());
        }
    }

    @Override
    public void bluetoothCanelCanelListener() {
        // Clearing the MAC means an OK without a fresh row tap is refused by
        // blueToothCanelOkListener.
        disConnectStr = "";
        bluetoothCanelDialog.dismiss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_devicesadd;
    }

    @Override
    public Object newP() {
        // This screen has no presenter.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //初始化变量
        _Store = DaoUtilsStore.getInstance();
        // The history DAO comes from the shared DaoUtilsStore and must be set before
        // initLstDataMethod, which queries it.
        historyDevicesDaoUtils = _Store.getHistoryDevicesDaoUtils();
        connectLoadingDialog = new ZLoadingDialog(context);
        // Both dialogs are created once and reused; each calls back into this activity through the
        // listener interface it implements.
        dialogTwoBtn = new DialogTwoBtn(context, this);
        bluetoothCanelDialog = new DialogBluetoothCanel(context, this);
        // The same loading dialog is passed to methodConnect on every connect tap; touches outside
        // it do not close it.
        connectLoadingDialog.setCanceledOnTouchOutside(false);
        connectLoadingDialog.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)//设置类型
                .setLoadingColor(Color.WHITE)//颜色
                .setHintText("正在连接蓝牙中...")
                .setHintTextSize(16)
                .setHintTextColor(Color.WHITE)
                .setDurationTime(1.0)//设置动画时间百分比
                .setDialogBackgroundColor(Color.parseColor("#CC111111"));//设置背景色
        //初始化界面
        initLstDataMethod();
        // Listeners are attached only after initLstDataMethod, because that call is what creates
        // the adapter.
        bluetoothManageListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped row is stored before the button is checked, so okClick later acts on
                // the device whose unbind button was pressed.
                customBleDevicesBean = (CustomBleDevicesBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.tv_item_bluetoothmanage_devicesdetails://跳转到webViews
                        // The details button opens WebViewsActivity with fixed WKey and WValue
                        // extras that do not depend on the row.
                        Router.newIntent(context).to(WebViewsActivity.class)
                                .putString("WKey", "2")
                                .putString("WValue", "http://www.baidu.com").launch();
                        break;
                    case R.id.tv_item_bluetoothmanage_disdevices://取消绑定
                        // Unbinding waits for the confirmation dialog; the work happens in
                        // okClick, and cancelClick only closes it.
                        dialogTwoBtn.show(getString(R.string.data_str_bluetoothmanage_dialog), false, null, null);
                        break;
                }
            }
        });
        bluetoothManageListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the row body toggles the connection: status 1 or 2 stores the MAC and
                // asks to disconnect, any other status starts a connect. For example status 2
                // opens the disconnect dialog, while status 0 calls methodConnect with the loading
                // dialog.
                CustomBleDevicesBean customBleDevicesBeanObj = (CustomBleDevicesBean) adapter.getItem(position);
                int connectStatus = EdApplication.getBluetoothClientInstence().getConnectStatus(customBleDevicesBeanObj.getDevicesMac());
                if (2 == connectStatus || 1 == connectStatus) {
                    disConnectStr = customBleDevicesBeanObj.getDevicesMac();
                    bluetoothCanelDialog.show(getString(R.string.data_str_bluetoothcanel_dialog), false, null, null);
                } else {
                    WriteBluetoothInstruction.getInstance().methodConnect(context,
                            customBleDevicesBeanObj.getDevicesMac(), customBleDevicesBeanObj.getDevicesName(), connectLoadingDialog);
                }
            }
        });
        // Connect results arrive on the bus; the database work and list reload are moved to the UI
        // thread before they touch the adapter.
        BusProvider.getBus().subscribe(this, new RxBus.Callback<BusProviderConnect>() {
            @Override
            public void onEvent(BusProviderConnect busProviderConnectObj) {
                //更新列表在UI线程中去执行
                DevicesManageActivity.this.runOnUiThread(new Runnable() {//把数据保存到数据库
                    @Override
                    public void run() {
                        // A failed connect has nothing to save; the screen stays for a retry.
                        if (!busProviderConnectObj.isConnectFlag()) {
                            return;
                        }
                        // A new history row gets the event's name and MAC, an empty device id and
                        // the current time; only name and time are reused if the device is already
                        // stored.
                        BluetoothDevicesHistoryBean bluetoothDevicesHistoryBean = new BluetoothDevicesHistoryBean();
                        bluetoothDevicesHistoryBean.setDName(busProviderConnectObj.getDevicesName());
                        bluetoothDevicesHistoryBean.setDMac(busProviderConnectObj.getDevicesMac());
                        bluetoothDevicesHistoryBean.setDDevicesId("");
                        bluetoothDevicesHistoryBean.setDTime(CommonUtility.UIUtility.getCurrentTime());
                        //判断是否已经存在
                        boolean isHasDeviceName = false;
                        // All stored rows are scanned in order and the first whose MAC equals the
                        // event's MAC is kept for the update.
                        List<BluetoothDevicesHistoryBean> bluetoothDevicesHistoryBeanList = historyDevicesDaoUtils.queryAll();
                        BluetoothDevicesHistoryBean bluetoothDevicesHistoryBeanTemp = null;
                        for (BluetoothDevicesHistoryBean bluetoothDevicesHistoryBeanObj : bluetoothDevicesHistoryBeanList) {
                            // Duplicates are matched by MAC; a device already stored is updated
                            // instead of inserted.
                            if (busProviderConnectObj.getDevicesMac().equals(bluetoothDevicesHistoryBeanObj.getDMac())) {
                                isHasDeviceName = true;
                                bluetoothDevicesHistoryBeanTemp = bluetoothDevicesHistoryBeanObj;
                                break;
                            }
                        }
                        if (!isHasDeviceName) {
                            // The insert and update results only decide whether a debug log is
                            // written; the reload and finish follow either way.
                            if (historyDevicesDaoUtils.insert(bluetoothDevicesHistoryBean))
                                CommonUtility.DebugLog.e("Mouse==>:添加设备到数据库成功");
                        } else {
                            // The existing row takes the new name and connection time.
                            bluetoothDevicesHistoryBeanTemp.setDName(bluetoothDevicesHistoryBean.getDName());
                            bluetoothDevicesHistoryBeanTemp.setDTime(bluetoothDevicesHistoryBean.getDTime());
                            if (historyDevicesDaoUtils.update(bluetoothDevicesHistoryBeanTemp))
                                CommonUtility.DebugLog.e("Mouse==>:更新数据成功");
                        }
                        // After every successful connect the list is reloaded and the screen
                        // closes, returning to the previous screen.
                        initLstDataMethod();
                        finish();
                    }
                });
            }
        });
    }
}
