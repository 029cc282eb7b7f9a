/*
 * Drives the screen for one Bluetooth measuring device. It shows the last-connected device from
 * the local database, turns taps into connect, disconnect, start, stop, sync and clear actions,
 * and redraws itself from bus events. initData must run first, because it fetches the DAO helpers,
 * builds the loading dialogs and subscribes every event handler. The text of addDevicesBtn and of
 * the MAC text view also act as state: onClick reads them to pick an action. The isWorking flag,
 * written by the event handlers and by noDevicesConnect, decides whether the start/stop control
 * sends the start or the end command.
 */
package com.android.edbluetoothproject.com.android.viewdevices;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Optional;

import com.android.edbluetoothproject.R;
import com.android.edbluetoothproject.com.android.base.EdApplication;
import com.android.edbluetoothproject.com.android.busproviders.BusProviderClearDataError;
import com.android.edbluetoothproject.com.android.busproviders.BusProviderClearDataSuccess;
import com.android.edbluetoothproject.com.android.busproviders.BusProviderConnect;
import com.android.edbluetoothproject.com.android.busproviders.BusProviderDisConnect;
import com.android.edbluetoothproject.com.android.busproviders.BusProviderEndWorking;
import com.android.edbluetoothproject.com.android.busproviders.BusProviderJiaoZhun;
import com.android.edbluetoothproject.com.android.busproviders.BusProviderJiaoZhunEnd;
import com.android.edbluetoothproject.com.android.busproviders.BusProviderJiaoZhunStart;
import com.android.edbluetoothproject.com.android.busproviders.BusProviderLastData;
import com.android.edbluetoothproject.com.android.busproviders.BusProviderStartWorking;
import com.android.edbluetoothproject.com.android.busproviders.BusProviderWorkingStatus;
import com.android.edbluetoothproject.com.android.greendao.bean.BluetoothDevicesHistoryDataBean;
import com.android.edbluetoothproject.com.android.greendao.bean.BluetoothLastConnectBean;
import com.android.edbluetoothproject.com.android.greendao.utils.CommonDaoUtils;
import com.android.edbluetoothproject.com.android.greendao.utils.DaoUtilsStore;
import com.android.edbluetoothproject.com.android.mvps.event.BusProvider;
import com.android.edbluetoothproject.com.android.mvps.mvp.XLazyFragment;
import com.android.edbluetoothproject.com.android.mvps.router.Router;
import com.android.edbluetoothproject.com.android.utils.BaseConstants;
import com.android.edbluetoothproject.com.android.utils.CommonUtility;
import com.android.edbluetoothproject.com.android.utils.WriteBluetoothInstruction;
import com.android.edbluetoothproject.com.android.utils.customdialog.CusProgressDialog;
import com.android.edbluetoothproject.com.android.utils.customdialog.DialogClickListener;
import com.android.edbluetoothproject.com.android.utils.customdialog.DialogTwoBtn;
import com.android.edbluetoothproject.com.android.viewmines.MineHelpActivity;
import com.android.edbluetoothproject.greendao.gen.BluetoothDevicesHistoryDataBeanDao;
import com.blankj.rxbus.RxBus;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lazily loaded fragment whose views ButterKnife binds from fragment_devices. All behaviour is
 * split between the bus handlers registered in initData and the single onClick dispatcher.
 */
public class BlueToothDevicesFragment extends XLazyFragment {

    @BindView(R.id.img_devices_circle_devices)
    CircleImageView imgDevicesCircleDevices;
    @BindView(R.id.img_devices_devicesmanage)
    ImageView imgDevicesDevicesmanage;
    @BindView(R.id.tv_devices_devicesname)
    TextView tvDevicesDevicesname;
    @BindView(R.id.tv_devices_devicesmac)
    TextView tvDevicesDevicesmac;
    @BindView(R.id.tv_devices_adddevicesbtn)
    TextView addDevicesBtn;
    @BindView(R.id.rl_devices_devices)
    LinearLayout rlDevicesDevices;
    @BindView(R.id.ll_devices_devicesmanage)
    LinearLayout devicesManage;
    @BindView(R.id.tv_devices_disdevicesbtn)
    TextView disDevicesBtn;
    @BindView(R.id.ll_devices_userguidance)
    LinearLayout llDevicesUserguidance;
    @BindView(R.id.ll_devices_cleardatatest)
    LinearLayout llDevicesClearDta;
    @BindView(R.id.tv_devices_toolstitle)
    TextView tvDevicesToolstitle;
    @BindView(R.id.img_devices_userguidance)
    ImageView imgDevicesUserguidance;
    @BindView(R.id.img_devices_title)
    ImageView imgDevicesTitle;
    @BindView(R.id.img_devices_opendevices)
    ImageView imgOpenDevices;
    @Nullable
    @BindView(R.id.ll_devices_readdata)
    LinearLayout llReadData;

    /**
     * Only activity results carrying this request code are read in onActivityResult.
     */
    private static int REQUEST_CODE = 2205;
    /**
     * Holds the most recently created confirm dialog. Both confirm flows in onClick assign it, and
     * their button callbacks dismiss through this field.
     */
    private DialogTwoBtn dialog;
    private ZLoadingDialog connectLoadingDialog;
    /**
     * Shown by the read-data tap and closed only by the BusProviderLastData handler.
     */
    private ZLoadingDialog dataSynyDialog;//同步数据dialog
    private DaoUtilsStore _Store;
    private CommonDaoUtils<BluetoothLastConnectBean> lastConnectBeanCommonDaoUtils;
    private CommonDaoUtils<BluetoothDevicesHistoryDataBean> historyDataBeanCommonDaoUtils;
    /**
     * Starts as an empty list, so if the query in initData throws, the no-device layout is still
     * chosen.
     */
    private List<BluetoothLastConnectBean> lastArrayList = new ArrayList<>();
    /**
     * Read only by the start/stop tap. It is written by the status, start, end and clear-success
     * handlers and by noDevicesConnect; the clear-error handler leaves it unchanged.
     */
    private boolean isWorking = false;//是否测量中
    /**
     * Shown by the BusProviderJiaoZhunStart handler and dismissed by the BusProviderJiaoZhunEnd
     * handler.
     */
    private CusProgressDialog cusProgressDialog;

    /**
     * No presenter is created; this fragment works with the DAOs, the bus and
     * WriteBluetoothInstruction directly.
     */
    @Override
    public Object newP() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_devices;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The DAO helpers come from the shared store. They are kept in fields so the chart-clear
        // callback in onClick can reuse the history helper later.
        _Store = DaoUtilsStore.getInstance();
        lastConnectBeanCommonDaoUtils = _Store.getBluetoothLastConnectBeanDaoUtils();
        historyDataBeanCommonDaoUtils = _Store.getBluetoothDevicesHistoryDataBeanCommonDaoUtils();

        // Both loading dialogs are configured alike except for their hint text. Outside touches do
        // not close them, so each stays up until code dismisses it. The connect dialog is only
        // handed to methodConnect.
        connectLoadingDialog = new ZLoadingDialog(context);
        dataSynyDialog = new ZLoadingDialog(context);
        cusProgressDialog = new CusProgressDialog(context);

        dataSynyDialog.setCanceledOnTouchOutside(false);
        dataSynyDialog.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)
                .setLoadingColor(Color.WHITE)
                .setHintText("正在同步数据中...")
                .setHintTextSize(16)
                .setHintTextColor(Color.WHITE)
                .setDurationTime(1)
                .setDialogBackgroundColor(Color.parseColor("#CC111111")); // 设置背景色

        connectLoadingDialog.setCanceledOnTouchOutside(false);
        connectLoadingDialog.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)
                .setLoadingColor(Color.WHITE)
                .setHintText("正在连接蓝牙中...")
                .setHintTextSize(16)
                .setHintTextColor(Color.WHITE)
                .setDurationTime(1)
                .setDialogBackgroundColor(Color.parseColor("#CC111111")); // 设置背景色

        // A failing query is printed and swallowed, which leaves lastArrayList as it was before
        // the call.
        try {
            lastArrayList = lastConnectBeanCommonDaoUtils.queryAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the first stored row is shown. With rows, the button gets the connect label, so the
        // next tap connects to that MAC. With no rows, it gets the add-device resource label, so
        // the tap opens DevicesManageActivity. The start/stop and read-data controls keep their
        // layout visibility here.
        if (CommonUtility.Utility.isNull(lastArrayList) || lastArrayList.size() <= 0) {
            imgDevicesCircleDevices.setImageDrawable(getResources().getDrawable(R.mipmap.icon_devices_nodevices));
            tvDevicesDevicesmac.setVisibility(View.GONE);
            tvDevicesDevicesname.setText(CommonUtility.UIUtility.formatString(getString(R.string.devices_str_adddevices)));
            addDevicesBtn.setText(CommonUtility.UIUtility.formatString(getString(R.string.devices_str_btnadddevices)));
        } else {
            imgDevicesCircleDevices.setImageDrawable(getResources().getDrawable(R.mipmap.icon_devices_img));
            tvDevicesDevicesmac.setText(CommonUtility.UIUtility.formatString(lastArrayList.get(0).getDevicesMac()));
            tvDevicesDevicesname.setText(CommonUtility.UIUtility.formatString(lastArrayList.get(0).getDevicesName()));
            addDevicesBtn.setText(CommonUtility.UIUtility.formatString("连接设备"));
            tvDevicesDevicesmac.setVisibility(View.VISIBLE);
            disDevicesBtn.setVisibility(View.GONE);
        }

        // Each subscription is keyed on this fragment and one event class. Every handler posts its
        // view changes through runOnUiThread, so they run on the main thread whatever thread
        // delivered the event.
        BusProvider.getBus().subscribe(this, new RxBus.Callback<BusProviderConnect>() {

            @Override
            public void onEvent(BusProviderConnect busProviderConnect) {
                // A failed connect leaves the screen as it was.
                if (!busProviderConnect.isConnectFlag()) {
                    return;
                }
                // Setting the button to the disconnect label is what makes its next tap fall
                // through to the disconnect branch in onClick.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        imgDevicesCircleDevices.setImageDrawable(getResources().getDrawable(R.mipmap.icon_devices_img));
                        tvDevicesDevicesmac.setText(CommonUtility.UIUtility.formatString(busProviderConnect.getDevicesMac()));
                        tvDevicesDevicesname.setText(CommonUtility.UIUtility.formatString(busProviderConnect.getDevicesName()));
                        addDevicesBtn.setText(CommonUtility.UIUtility.formatString("断开连接"));
                        addDevicesBtn.setVisibility(View.VISIBLE);
                        disDevicesBtn.setVisibility(View.VISIBLE);
                        tvDevicesDevicesmac.setVisibility(View.VISIBLE);
                    }
                });

            }
        });

        BusProvider.getBus().subscribe(this, new RxBus.Callback<BusProviderWorkingStatus>() {
            @Override
            public void onEvent(BusProviderWorkingStatus busProviderWorkingStatus) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The status code picks the layout. For example, "01" sets isWorking and
                        // shows the close drawable, so the next tap on imgOpenDevices sends the
                        // end command. An unlisted code such as "02" hides both controls and
                        // clears isWorking.
                        String statusFlag = busProviderWorkingStatus.getStatusFlag();
                        switch (statusFlag) {
                            case "00"://设备空闲
                                isWorking = false;
                                imgOpenDevices.setVisibility(View.VISIBLE);
                                llReadData.setVisibility(View.VISIBLE);
                                imgOpenDevices.setBackground(getResources().getDrawable(R.drawable.devices_btn_opendevices_selector));
                                break;
                            case "01"://测量中
                                isWorking = true;
                                imgOpenDevices.setVisibility(View.VISIBLE);
                                llReadData.setVisibility(View.GONE);
                                imgOpenDevices.setBackground(getResources().getDrawable(R.drawable.devices_btn_closedevices_selector));
                                break;
                            case "03"://设备电量不足
                                isWorking = false;
                                CommonUtility.UIUtility.toastLong(context, "设备低电量，请充电");
                                imgOpenDevices.setVisibility(View.GONE);
                                llReadData.setVisibility(View.GONE);
                                break;
                            // For "04" only the read-data control stays visible, so stored data
                            // can still be synced while starting a measurement is blocked.
                            case "04"://设备数据已满 请清除数据再开启
                                isWorking = false;
                                CommonUtility.UIUtility.toastLong(context, "设备数据已满，请同步数据，在清除数据开始工作,测试阶段请手动清除数据");
                                imgOpenDevices.setVisibility(View.GONE);
                                llReadData.setVisibility(View.VISIBLE);
                                break;
                            default:
                                isWorking = false;
                                imgOpenDevices.setVisibility(View.GONE);
                                llReadData.setVisibility(View.GONE);
                                break;

                        }
                    }
                });

            }
        });

        // The start and end handlers set the same flag, visibility and drawable as the "01" and
        // "00" status cases. The screen therefore ends up the same whichever kind of report
        // arrives.
        BusProvider.getBus().subscribe(this, new RxBus.Callback<BusProviderStartWorking>() {
            @Override
            public void onEvent(BusProviderStartWorking busProviderStartWorking) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isWorking = true;
                        imgOpenDevices.setVisibility(View.VISIBLE);
                        llReadData.setVisibility(View.GONE);
                        imgOpenDevices.setBackground(getResources().getDrawable(R.drawable.devices_btn_closedevices_selector));
                    }
                });
            }
        });

        BusProvider.getBus().subscribe(this, new RxBus.Callback<BusProviderEndWorking>() {
            @Override
            public void onEvent(BusProviderEndWorking busProviderEndWorking) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isWorking = false;
                        imgOpenDevices.setVisibility(View.VISIBLE);
                        llReadData.setVisibility(View.VISIBLE);
                        imgOpenDevices.setBackground(getResources().getDrawable(R.drawable.devices_btn_opendevices_selector));
                    }
                });
            }
        });

        // Sends the working-method selection command straight away and shows no dialog. The
        // JiaoZhunEnd handler below sends the same command, but only after closing the progress
        // dialog.
        BusProvider.getBus().subscribe(this, new RxBus.Callback<BusProviderJiaoZhun>() {
            @Override
            public void onEvent(BusProviderJiaoZhun busProviderJiaoZhun) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        WriteBluetoothInstruction.getInstance().writeSelectWorkingMethod();
                    }
                });

            }
        });
        BusProvider.getBus().subscribe(this, new RxBus.Callback<BusProviderJiaoZhunStart>() {
            @Override
            public void onEvent(BusProviderJiaoZhunStart busProviderJiaoZhunStart) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cusProgressDialog.showMethod("");
                    }
                });
            }
        });

        // The progress overlay from the JiaoZhunStart handler is dismissed before the selection
        // command is written.
        BusProvider.getBus().subscribe(this, new RxBus.Callback<BusProviderJiaoZhunEnd>() {
            @Override
            public void onEvent(BusProviderJiaoZhunEnd busProviderJiaoZhunEnd) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        cusProgressDialog.dismissMethod();
                        WriteBluetoothInstruction.getInstance().writeSelectWorkingMethod();
                    }
                });
            }
        });
        // Closes the sync dialog opened by the read-data tap and shows a completion toast. Nothing
        // else in this fragment dismisses that dialog.
        BusProvider.getBus().subscribe(this, new RxBus.Callback<BusProviderLastData>() {
            @Override
            public void onEvent(BusProviderLastData busProviderLastData) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        dataSynyDialog.dismiss();
                        CommonUtility.UIUtility.toastLong(context, "同步数据完成");
                    }
                });
            }
        });

        // A disconnect event runs the same reset that the disconnect tap runs directly.
        BusProvider.getBus().subscribe(this, new RxBus.Callback<BusProviderDisConnect>() {


            @Override
            public void onEvent(BusProviderDisConnect busProviderDisConnect) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        noDevicesConnect();
                    }
                });
            }
        });
        // On success both controls come back and isWorking is cleared. The error handler below
        // hides both controls and leaves isWorking unchanged.
        BusProvider.getBus().subscribe(this, new RxBus.Callback<BusProviderClearDataSuccess>() {
            @Override
            public void onEvent(BusProviderClearDataSuccess busProviderClearDataSuccess) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        isWorking = false;
                        CommonUtility.UIUtility.toastLong(context, "清除数据成功，请继续开始测量");
                        imgOpenDevices.setVisibility(View.VISIBLE);
                        llReadData.setVisibility(View.VISIBLE);
                    }
                });

            }
        });
        BusProvider.getBus().subscribe(this, new RxBus.Callback<BusProviderClearDataError>() {
            @Override
            public void onEvent(BusProviderClearDataError busProviderClearDataError) {
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CommonUtility.UIUtility.toastLong(context, "请再次重试或联系开发人员");
                        imgOpenDevices.setVisibility(View.GONE);
                        llReadData.setVisibility(View.GONE);
                    }
                });
            }
        });

    }

    @OnClick({R.id.tv_devices_adddevicesbtn, R.id.ll_devices_devicesmanage, R.id.ll_devices_userguidance, R.id.img_devices_opendevices, R.id.ll_devices_cleardatatest, R.id.ll_devices_readdata, R.id.ll_devices_clearsqldata})
    @Optional
    public void onClick(View view) {
        // Taps rejected by isClickAllowed() are dropped, so repeated taps do not send duplicate
        // Bluetooth commands.
        if (isClickAllowed()) {
            String devicesMac = tvDevicesDevicesmac.getText().toString();
            switch (view.getId()) {
                case R.id.ll_devices_devicesmanage:
                    Router.newIntent(context).to(DevicesManageActivity.class).launch();
                    break;
                case R.id.tv_devices_adddevicesbtn:
                    // The current label picks the action. For example, after a successful connect
                    // event the label is the disconnect text, which matches neither test, so the
                    // tap disconnects. After noDevicesConnect it is the add-device resource string
                    // again, so the tap opens DevicesManageActivity.
                    if (getString(R.string.devices_str_btnadddevices).equals(addDevicesBtn.getText().toString())) {
                        //添加设备
                        Router.newIntent(context).to(DevicesManageActivity.class).launch();
                    } else if ("连接设备".equals(addDevicesBtn.getText().toString())) {
                        // Connects using the shown MAC and name, passing the connect loading
                        // dialog for methodConnect to use.
                        if (!CommonUtility.Utility.isNull(tvDevicesDevicesmac.getText().toString())) {
                            WriteBluetoothInstruction.getInstance().methodConnect(context, devicesMac, tvDevicesDevicesname.getText().toString(), connectLoadingDialog);
                        } else {
                            CommonUtility.UIUtility.toast(context, "请先连接蓝牙设备然后在打开设备测量");
                        }
                    } else {
                        //断开连接
                        EdApplication.getBluetoothClientInstence().disconnect(devicesMac);
                        CommonUtility.UIUtility.toast(context, "断开设备成功");
                        // The screen is reset here directly instead of waiting for an event; a
                        // BusProviderDisConnect event would run the same reset.
                        noDevicesConnect();
                    }
                    break;
                case R.id.ll_devices_cleardatatest:
                    // Both clear actions need a non-null MAC whose text differs from the fixed
                    // prompt string compared here. Otherwise only a toast is shown.
                    if (!tvDevicesDevicesmac.getText().toString().equals("请先添加并绑定设备") && !CommonUtility.Utility.isNull(devicesMac)) {
                        dialog = new DialogTwoBtn(context, new DialogClickListener() {
                            @Override
                            public void okClick() {
                                // Writes the device-side clear command, then closes the dialog;
                                // local chart rows are not touched by this action.
                                WriteBluetoothInstruction.getInstance().writeClearHistoryDataMethod();
                                dialog.dismiss();
                            }

                            @Override
                            public void cancelClick() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show("您确认删除蓝牙数据？删除后无法恢复，请谨慎操作。", true, "确认", "取消");
                    } else {
                        CommonUtility.UIUtility.toast(context, "请先连接蓝牙设备...");
                    }
                    break;
                case R.id.ll_devices_userguidance:
                    Router.newIntent(context).to(MineHelpActivity.class).launch();
                    break;
                case R.id.ll_devices_clearsqldata:
                    if (!tvDevicesDevicesmac.getText().toString().equals("请先添加并绑定设备") && !CommonUtility.Utility.isNull(devicesMac)) {
                        dialog = new DialogTwoBtn(context, new DialogClickListener() {
                            @Override
                            public void okClick() {
                                // Only the local history table is changed here; no Bluetooth
                                // command is sent for this action.
                                List<BluetoothDevicesHistoryDataBean> bluetoothDevicesHistoryDataBeans = historyDataBeanCommonDaoUtils.queryAll();
                                // The size check only picks which toast is shown. The delete
                                // removes only rows whose DataDevicesName equals the captured
                                // MAC, not the whole table.
                                if (bluetoothDevicesHistoryDataBeans.size() > 0) {
                                    historyDataBeanCommonDaoUtils.deleteByWhere(BluetoothDevicesHistoryDataBeanDao.Properties.DataDevicesName.eq(devicesMac));
                                    CommonUtility.UIUtility.toastLong(context, "清除图表数据成功");
                                } else {
                                    CommonUtility.UIUtility.toastLong(context, "本地图表没有");
                                }

                                dialog.dismiss();
                            }

                            @Override
                            public void cancelClick() {
                                dialog.dismiss();
                            }
                        });
                        dialog.show("您确认清除图表数据？", true, "确认", "取消");

                    } else {
                        CommonUtility.UIUtility.toast(context, "请先连接蓝牙设备...");
                    }
                    break;
                case R.id.img_devices_opendevices:
                    if (!CommonUtility.Utility.isNull(devicesMac)) {
                        // isWorking picks start or end. The read-data control is toggled at once,
                        // while isWorking itself changes only when a start, end, status or
                        // clear-success event arrives.
                        if (isWorking) {
                            //如果设备在工作
                            WriteBluetoothInstruction.getInstance().writeEndWorkingMethod();
                            llReadData.setVisibility(View.VISIBLE);
                        } else {
                            //如果设备不再工作
                            WriteBluetoothInstruction.getInstance().writeStartWorkingMethod();
                            llReadData.setVisibility(View.GONE);
                        }
                    } else {
                        CommonUtility.UIUtility.toast(context, "请先连接蓝牙设备然后在打开设备测量");
                    }

                    break;
                case R.id.ll_devices_readdata:
                    // With no MAC the tap does nothing. Otherwise the sync dialog stays up until
                    // the BusProviderLastData handler dismisses it.
                    if (!CommonUtility.Utility.isNull(devicesMac)) {
                        WriteBluetoothInstruction.getInstance().writeHistoryDataMethod();
                        if (!CommonUtility.Utility.isNull(dataSynyDialog)) {
                            dataSynyDialog.show();
                        }
                    }
                    break;
            }
        }

    }

    /**
     * 接收二维码
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with another request code, a null intent or no extras are ignored. A result_type
        // of 1 stores the result_data string in shared preferences under SHARE_KEY_VALUE, and 2
        // shows a retry toast. Any other type does nothing.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    String keyValueJson = bundle.getString("result_data");
                    CommonUtility.SharedPreferencesUtility.put(context, BaseConstants.SHARE_KEY_VALUE, keyValueJson);
                } else if (bundle.getInt("result_type") == 2) {
                    CommonUtility.UIUtility.toastLong(context, "解析二维码失败，请重新扫描");
                }
            }
        }
    }

    /**
     * 设备未连接
     */
    private void noDevicesConnect() {
        // Restores the no-device layout that initData uses and also hides the start/stop and
        // read-data controls. It resets the close drawable to the open one and clears isWorking,
        // so a later reconnect starts from the idle state.
        imgDevicesCircleDevices.setImageDrawable(getResources().getDrawable(R.mipmap.icon_devices_nodevices));
        tvDevicesDevicesmac.setVisibility(View.GONE);
        disDevicesBtn.setVisibility(View.GONE);
        tvDevicesDevicesname.setText(CommonUtility.UIUtility.formatString(getString(R.string.devices_str_adddevices)));
        addDevicesBtn.setText(CommonUtility.UIUtility.formatString(getString(R.string.devices_str_btnadddevices)));
        imgOpenDevices.setVisibility(View.GONE);
        llReadData.setVisibility(View.GONE);
        // Emptying the MAC text here is what the MAC checks in onClick read after a disconnect.
        tvDevicesDevicesmac.setText("");
        tvDevicesDevicesname.setText("");
        isWorking = false;
        imgOpenDevices.setBackground(getResources().getDrawable(R.drawable.devices_btn_opendevices_selector));
    }

    /**
     * Returns true to tell the base class this fragment uses the event bus, matching the
     * subscriptions made in initData.
     */
    @Override
    public boolean useEventBus() {
        return true;
    }
}
