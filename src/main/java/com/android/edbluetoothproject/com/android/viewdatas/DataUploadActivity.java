/*
 * Shows a month calendar that marks each day on which the last connected device has stored history
 * records, and lets the user pick a day and upload that day's records together with birthday,
 * height, weight and region. initData reads the intent extras, loads the local database tables,
 * marks the calendar and builds the date, height and loading dialogs. The calendar's callBack
 * records the chosen day and switches the right title between its two texts, and onClick opens the
 * upload dialog only when that title reads "确定上传". The bottom dialogs call back into this activity
 * through the listener interfaces, and onSendDataClicklistener queries the chosen day's records
 * and posts them. Going back, or picking a marked day in browse mode, posts an
 * EventSelectDateTimeBean on the bus before finishing.
 */
package com.android.edbluetoothproject.com.android.viewdatas;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.edbluetoothproject.R;
import com.android.edbluetoothproject.com.android.busproviders.EventSelectDateTimeBean;
import com.android.edbluetoothproject.com.android.greendao.bean.BluetoothDevicesHistoryDataBean;
import com.android.edbluetoothproject.com.android.greendao.bean.BluetoothLastConnectBean;
import com.android.edbluetoothproject.com.android.greendao.bean.MineInfoBean;
import com.android.edbluetoothproject.com.android.greendao.utils.CommonDaoUtils;
import com.android.edbluetoothproject.com.android.greendao.utils.DaoUtilsStore;
import com.android.edbluetoothproject.com.android.mvps.event.BusProvider;
import com.android.edbluetoothproject.com.android.mvps.mvp.XActivity;
import com.android.edbluetoothproject.com.android.net.bean.BaseResponseBean;
import com.android.edbluetoothproject.com.android.utils.CommonUtility;
import com.android.edbluetoothproject.com.android.utils.CommonUtility.UIUtility;
import com.android.edbluetoothproject.com.android.utils.CommonUtility.Utility;
import com.android.edbluetoothproject.com.android.utils.customcalendar.ClendarInfo;
import com.android.edbluetoothproject.com.android.utils.customcalendar.ClendarView;
import com.android.edbluetoothproject.com.android.utils.custompickerview.builder.OptionsPickerBuilder;
import com.android.edbluetoothproject.com.android.utils.custompickerview.builder.TimePickerBuilder;
import com.android.edbluetoothproject.com.android.utils.custompickerview.listener.OnOptionsSelectListener;
import com.android.edbluetoothproject.com.android.utils.custompickerview.listener.OnTimeSelectChangeListener;
import com.android.edbluetoothproject.com.android.utils.custompickerview.listener.OnTimeSelectListener;
import com.android.edbluetoothproject.com.android.utils.custompickerview.view.OptionsPickerView;
import com.android.edbluetoothproject.com.android.utils.custompickerview.view.TimePickerView;
import com.android.edbluetoothproject.com.android.widget.dialog.ShowBottomDataUploadDialog;
import com.android.edbluetoothproject.com.android.widget.dialog.ShowBottomMineInfoCityDialog;
import com.android.edbluetoothproject.com.android.widget.dialog.interfaces.IBottomDataUploadCliclListener;
import com.android.edbluetoothproject.com.android.widget.dialog.interfaces.IBottomMineInfoCliclListener;
import com.android.edbluetoothproject.greendao.gen.BluetoothDevicesHistoryDataBeanDao;
import com.zyao89.view.zloading.ZLoadingDialog;
import com.zyao89.view.zloading.Z_TYPE;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import rxhttp.RxHttp;

public class DataUploadActivity extends XActivity implements ClendarView.CallBackListener, IBottomDataUploadCliclListener, IBottomMineInfoCliclListener {

    @BindView(R.id.iv_basetopview_back)
    ImageView backView;
    @BindView(R.id.tv_basetopview_title)
    TextView titleView;
    @BindView(R.id.tv_basetopview_righttitle)
    TextView tightTitleView;
    @BindView(R.id.calendarView)
    ClendarView mCalendarView;
    /**
     * Maps a day formatted yyyy-MM-dd to "有数据". The calendar uses it to mark days with stored
     * records, and it is applied again after each month swipe.
     */
    private Map<String, String> dataMap = new HashMap<>();
    /**
     * Touch positions at ACTION_DOWN (mPosX/mPosY) and at the latest ACTION_MOVE
     * (mCurPosX/mCurPosY). Their vertical difference at ACTION_UP decides whether the month
     * changes.
     */
    private float mPosX; //滑动时候的X坐标
    private float mPosY; //滑动时候Y坐标
    private float mCurPosX;//当前移动时候的X坐标
    private float mCurPosY;//当前移动时候的Y坐标
    private ShowBottomDataUploadDialog showBottomDataUploadDialog;
    private TimePickerView pvTime;
    private Dialog mCustomDateDialog;
    private OptionsPickerView optionsPickerView;
    private Dialog heightDialog;
    /**
     * Value of the "selectDateTime" extra: null, "1" or another value. "1" puts the screen in
     * browse mode, where tapping a marked day returns it instead of selecting it for upload.
     */
    private String dateTime = null;
    /**
     * Value of the "parmsDateTime" extra, posted back when leaving with the back button. If it is
     * null or empty, today's date is posted instead.
     */
    private String parmsTime = null;
    private DaoUtilsStore _Store;
    private CommonDaoUtils<BluetoothDevicesHistoryDataBean> historyDataBeanCommonDaoUtils;
    private CommonDaoUtils<MineInfoBean> mineInfoBeanDaoCommonDaoUtils;
    private CommonDaoUtils<BluetoothLastConnectBean> lastConnectBeanCommonDaoUtils;
    /**
     * Day last reported by the calendar callback. The upload appends " 00:00:00" and " 23:59:59"
     * to it to bound its query, so it stays empty until the user taps a day.
     */
    private String clendarResDateTime = "";
    private List<ClendarInfo> clendarDateList = new ArrayList<>();
    /**
     * Region code from the address dialog. It is sent empty unless the user picks a region.
     */
    private String saveAddressCode ="";
    /**
     * Identifier of the last connected device. It filters history rows both for the calendar marks
     * and for the upload, and is empty when none is stored or the lookup fails.
     */
    private String devicesMac = "";
    private ZLoadingDialog dialogDataUpload;
    private ShowBottomMineInfoCityDialog showBottomMineInfoCityDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_data_dataupload;
    }

    @Override
    public Object newP() {
        return null;
    }

    //date转换成String
    private String getTime(Date date) {//可根据需要自行截取数据显示
        // Uses pattern yyyy-MM-dd in the default locale; it formats the birthday text shown in the
        // upload dialog.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }

    @OnClick({R.id.iv_basetopview_back, R.id.tv_basetopview_righttitle})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_basetopview_back:
                // Back posts a day for bus listeners before closing, so they always get a date,
                // even when no parmsTime was passed in.
                if (!Utility.isNull(parmsTime))
                    BusProvider.getBus().post(new EventSelectDateTimeBean(parmsTime));
                else
                    BusProvider.getBus().post(new EventSelectDateTimeBean(UIUtility.getCurrentTimeYearMonDay()));
                finish();
                break;
            case R.id.tv_basetopview_righttitle:
                // The upload dialog opens only while the title reads "确定上传", which callBack sets
                // once at least one selected day carries data.
                if ("确定上传".equals(tightTitleView.getText().toString())) {
                    showBottomDataUploadDialog.show(getSupportFragmentManager());
                }
                break;
        }
    }

    @Override
    public void callBack(Object o, int position, String clendarResDateTime, List<ClendarInfo> clendarDateList) {
        // The item is cast to ClendarInfo, so the calendar must pass its ClendarInfo items here.
        ClendarInfo info = (ClendarInfo) o;
        if (!Utility.isNull(dateTime)) {
            // Browse mode: only a day marked "有数据" reacts, by posting that day with its spaces
            // removed and closing the screen; other days do nothing.
            if ("1".equals(dateTime)) {
                if ("有数据".equals(info.getDoThing())) {
                    //这里带过去的时间少少一个空格
                    BusProvider.getBus().post(new EventSelectDateTimeBean(clendarResDateTime.replace(" ", "")));
                    finish();
                }
            } else {
                // Selection mode: items whose click state is "1" or "2" both go through setClickBg
                // at this position; other states are ignored.
                if ("1".equals(info.getClick())) {
                    mCalendarView.setClickBg(position);
                } else if ("2".equals(info.getClick())) {
                    mCalendarView.setClickBg(position);
                }
            }
        } else {
            if ("1".equals(info.getClick())) {
                mCalendarView.setClickBg(position);
            } else if ("2".equals(info.getClick())) {
                mCalendarView.setClickBg(position);
            }
        }
        // Recomputed from the whole list on every tap. Upload is offered as soon as any selected
        // day ("1") is not marked "未设置". Example: one selected day with "有数据" makes the title a
        // green "确定上传"; deselecting it turns the title back to a grey "选择日期".
        boolean clickStatus = false;
        for (ClendarInfo clendarInfo : clendarDateList) {
            if ("1".equals(clendarInfo.getClick()) && !"未设置".equals(clendarInfo.getDoThing())) {
                clickStatus = true;
                break;
            }
        }
        if (clickStatus) {
            tightTitleView.setText("确定上传");
            tightTitleView.setTextColor(getResources().getColor(R.color.color_22c788));
        } else {
            tightTitleView.setText("选择日期");
            tightTitleView.setTextColor(getResources().getColor(R.color.color_666666));
        }
        // The upload later reads the chosen day from clendarResDateTime.
        this.clendarResDateTime = clendarResDateTime;
        this.clendarDateList = clendarDateList;
    }

    @Override
    public void onBirthdayClickListener() {
        // Forces the picker container to full width at the bottom, then styles the dialog window
        // as a bottom sheet with a slide animation and a 0.3 dim before showing it. The dialog is
        // built in initData.
        if (mCustomDateDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT
                    , WindowManager.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mCustomDateDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            UIUtility.hideKeyboard(context);
            mCustomDateDialog.show();
        }
        UIUtility.hideKeyboard(context);
        mCustomDateDialog.show();
    }

    @Override
    public void onHeightClickListener() {
        // Applies the same bottom-sheet styling as the birthday picker, here to the height options
        // dialog built in initData.
        if (heightDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT
                    , WindowManager.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            optionsPickerView.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = heightDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
                dialogWindow.setDimAmount(0.3f);
                dialogWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            UIUtility.hideKeyboard(context);
            heightDialog.show();
        }
        UIUtility.hideKeyboard(context);
        heightDialog.show();
    }

    @SuppressLint("CheckResult")
    @Override
    public void onAddressClickListener() {
        // Fetches the region list on each tap and builds a new city dialog from it. On failure
        // only a log line is written and no dialog appears.
        RxHttp.postForm("http://api.vendor.example:8083/ed/app/v1/data/regionList.shtml"
                , (Object) null)
                .asClass(BaseResponseBean.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseResponseBean -> {
                    List<BaseResponseBean.ResponseCityAddressBean> addressBeanList = baseResponseBean.getData();
                    Collections.sort(addressBeanList, new Comparator<BaseResponseBean.ResponseCityAddressBean>() {
                        @Override
                        public int compare(BaseResponseBean.ResponseCityAddressBean o1, BaseResponseBean.ResponseCityAddressBean o2) {
                            // A Chinese-locale Collator orders the regions by prefix, so regions
                            // with the same prefix letter sit together.
                            return Collator.getInstance(Locale.CHINA).compare(o1.getPrefix(), o2.getPrefix());
                        }
                    });
                    // After sorting, each prefix already present in cityString is replaced by a
                    // single space, so only the first item of each group shows its letter.
                    // Example: prefixes A, A, B become A, " ", B, and cityString ends as "A,B,".
                    String cityString = "";
                    /**
                     * 解决City列表重复显示的BUG
                     */
                    for (int i = 0; i < addressBeanList.size(); i++) {
                        if (cityString.contains(addressBeanList.get(i).getPrefix())) {
                            addressBeanList.get(i).setPrefix(" ");
                        } else {
                            cityString = cityString + addressBeanList.get(i).getPrefix() + ",";
                        }
                    }
                    showBottomMineInfoCityDialog = new ShowBottomMineInfoCityDialog(context, this, addressBeanList);
                    showBottomMineInfoCityDialog.show(getSupportFragmentManager());
                }, throwable -> {
                    CommonUtility.DebugLog.e("Mouse==>" + "请求失败");
                });
    }

    /**
     * 地址dialog====>关闭Dialog
     */
    @Override
    public void onCloseClickListener() {
        // Relies on onAddressClickListener having created the city dialog.
        showBottomMineInfoCityDialog.dismiss();
    }

    /**
     * 地址dialog====>Items的点击事件
     */
    @Override
    public void onItemClickListener(BaseResponseBean.ResponseCityAddressBean bean) {
        // Shows the chosen name in the upload dialog and keeps the code, which the upload sends as
        // regionCode.
        showBottomDataUploadDialog.setTvAddress(bean.getRegionName());
        this.saveAddressCode = bean.getRegionCode();
        showBottomMineInfoCityDialog.dismiss();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        titleView.setText("数据上传");
        Intent intent = getIntent();
        dateTime = intent.getStringExtra("selectDateTime");
        parmsTime = intent.getStringExtra("parmsDateTime");
        // No extra, or an empty one, shows the title as "选择日期". "1" hides the title, since browse
        // mode offers no upload. Any other value shows it as with no extra.
        if (Utility.isNull(dateTime)) {
            tightTitleView.setVisibility(View.VISIBLE);
            tightTitleView.setText("选择日期");
            tightTitleView.setTextColor(getResources().getColor(R.color.color_666666));
        } else {
            if ("1".equals(dateTime)) {
                tightTitleView.setVisibility(View.GONE);
            } else {
                tightTitleView.setVisibility(View.VISIBLE);
                tightTitleView.setText("选择日期");
                tightTitleView.setTextColor(getResources().getColor(R.color.color_666666));
            }
        }
        _Store = DaoUtilsStore.getInstance();
        historyDataBeanCommonDaoUtils = _Store.getBluetoothDevicesHistoryDataBeanCommonDaoUtils();
        mineInfoBeanDaoCommonDaoUtils = _Store.getMineInfoBeanDaoUtils();
        lastConnectBeanCommonDaoUtils = _Store.getBluetoothLastConnectBeanDaoUtils();
        // Only the first saved profile row prefills the upload dialog. With no rows, its four
        // fields start as null.
        List<MineInfoBean> mineInfoBeanList = mineInfoBeanDaoCommonDaoUtils.queryAll();
        if (mineInfoBeanList.size() > 0) {
            showBottomDataUploadDialog = new ShowBottomDataUploadDialog(this,
                    mineInfoBeanList.get(0).getMIBirthday(),
                    mineInfoBeanList.get(0).getMIHeight(),
                    mineInfoBeanList.get(0).getMIWeight(),
                    mineInfoBeanList.get(0).getMIAddress());
        } else {
            showBottomDataUploadDialog = new ShowBottomDataUploadDialog(this, null, null, null, null);
        }
        try {
            // Only the first row of the last-connect table is used. Any exception while reading
            // falls back to an empty identifier.
            List<BluetoothLastConnectBean> bluetoothLastConnectBeanList = lastConnectBeanCommonDaoUtils.queryAll();
            if (bluetoothLastConnectBeanList.size() > 0) {
                devicesMac = bluetoothLastConnectBeanList.get(0).getDevicesMac();
            } else {
                devicesMac = "";
            }
        } catch (Exception e) {
            devicesMac = "";
            e.printStackTrace();
        }
        // Loads every stored record of this device and collapses their timestamps into one
        // comma-joined string of distinct days.
        List<BluetoothDevicesHistoryDataBean> historyDataBeanList = _Store.getBluetoothDevicesHistoryDataBeanDao()
                .queryBuilder().where(BluetoothDevicesHistoryDataBeanDao.Properties.DataDevicesName.eq(devicesMac))
                .build().list();
        if (historyDataBeanList.size() > 0) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            /**
             * 拼接起来
             */
            String historyDate = "";
            for (BluetoothDevicesHistoryDataBean bean : historyDataBeanList) {
                /**
                 * 确保不再里面
                 */
                if (historyDate.contains(UIUtility.date2StrToTime(bean.getDataDateTime()).substring(0, 10))) {
                    continue;
                }
                historyDate = historyDate + UIUtility.date2StrToTime(bean.getDataDateTime()).substring(0, 10) + ",";
            }
            // split drops the trailing empty piece left by the final comma.
            String[] newHistorySplist = historyDate.split(",");
            for (String date : newHistorySplist) {
                String[] dates = date.split("-");
                // The Date constructor takes years since 1900 and a zero-based month, hence the
                // two subtractions. Example: a month part of 03 becomes month index 2, and format
                // prints it back as 03.
                Date mDate = new Date(Integer.parseInt(dates[0]) - 1900
                        , Integer.parseInt(dates[1]) - 1, Integer.parseInt(dates[2]));
                String otherStr = format.format(mDate);
                dataMap.put(otherStr, "有数据");
            }
            // The calendar receives the map only when at least one day was found.
            if (dataMap.size() > 0) {
                mCalendarView.setDataMap(dataMap);
            }
        }
        mCalendarView.setCallBackListener(this);
        // Turns vertical swipes on the calendar grid into month changes.
        mCalendarView.getRecyclerView().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        mCurPosX = event.getX();
                        mCurPosY = event.getY();
                        break;
                    case MotionEvent.ACTION_DOWN:
                        // Press resets both the start and current positions, so a tap without
                        // movement leaves a difference of zero and changes nothing.
                        mPosX = mCurPosX = event.getX();
                        mPosY = mCurPosY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        //上下滑动
                        if (mCurPosY - mPosY > 100 && (Math.abs(mCurPosY - mPosY) > 25)) {
                            mCalendarView.jianMonth();
                            mCalendarView.setDataMap(dataMap);
                        } else if (mCurPosY - mPosY < -100 && (Math.abs(mCurPosY - mPosY) > 25)) {
                            mCalendarView.addMonth();
                            mCalendarView.setDataMap(dataMap);
                        }
                        // ACTION_UP returns false so the event is not consumed here; every other
                        // action returns true.
                        return false;
                }
                return true;
            }
        });

        /**
         * 出生日期PickerView==================================================================
         */
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month argument 1 is February in both range bounds.
        // The picker opens on the current date.
        startDate.set(1920, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2020, 1, 1);
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date appears in the upload dialog as yyyy-MM-dd.
                showBottomDataUploadDialog.setTvDate(getTime(date));
            }
        }).setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
            @Override
            public void onTimeSelectChanged(Date date) {
                Log.i("pvTime", "onTimeSelectChanged");
            }
        }).setType(new boolean[]{true, true, true, false, false, false})// 只显示年月日
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setTitleSize(20)//标题文字大小
                .setTitleText("")//标题文字
                .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
                .isCyclic(true)//是否循环滚动
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                .setCancelColor(Color.BLUE)//取消按钮文字颜色
                .setTitleBgColor(Color.WHITE)//标题背景颜色
                .setBgColor(Color.WHITE)//滚轮背景颜色
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .isDialog(true)//是否显示为对话框样式
                .build();
        // Kept so onBirthdayClickListener can style and show this dialog.
        mCustomDateDialog = pvTime.getDialog();
        /**
         * 身高PickePicker View==================================================================
         */
        List<String> hightList = new ArrayList<>();
        // Builds heights from 150 to 230 inclusive, 81 entries in all. Picker index 0 is "150cm"
        // and index 80 is "230cm", and the select listener looks them up by options1.
        for (int i = 150; i < 231; i++) {
            hightList.add(i + "cm");
        }
        optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                showBottomDataUploadDialog.setTvHeight(hightList.get(options1));
            }
        }).setTitleText("")
                .setBgColor(Color.parseColor("#F6F7F6"))
                .setTitleColor(getResources().getColor(R.color.color_666666))
                .setSubmitColor(getResources().getColor(R.color.color_333333))
                .setCancelColor(getResources().getColor(R.color.color_999999))
                .setOutSideCancelable(false)
                .setCancelText("取消")
                .setSubmitText("确定")
                .isDialog(true)
                .build();
        optionsPickerView.setPicker(hightList);//一级选择器
        // Kept so onHeightClickListener can style and show this dialog.
        heightDialog = optionsPickerView.getDialog();
        /**
         * 上传数据LoadingDialog====================================================================
         */
        dialogDataUpload = new ZLoadingDialog(context);
        // Touches outside do not cancel the dialog, so it stays up until the upload request ends.
        dialogDataUpload.setCanceledOnTouchOutside(false);
        dialogDataUpload.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)
                .setLoadingColor(Color.WHITE)
                .setHintText("正在上传数据中...")
                .setHintTextSize(16)
                .setHintTextColor(Color.WHITE)
                .setDurationTime(1)
                .setDialogBackgroundColor(Color.parseColor("#CC111111"));// 设置背景色
    }

    /**
     * 上传数据
     */
    @Override
    public void onSendDataClicklistener(String birthday, String height, String weight) {
        showBottomDataUploadDialog.dismiss();
        // Bounds of the selected day: clendarResDateTime with its first and last second appended,
        // converted by date2TimeStamp and parsed as long. A day must already be picked, which is
        // guaranteed because the right title opens the upload dialog only after one is.
        long startTime = Long.parseLong(UIUtility.date2TimeStamp(clendarResDateTime + " 00:00:00"));
        long endTime = Long.parseLong(UIUtility.date2TimeStamp(clendarResDateTime + " 23:59:59"));
        // Fetches that day's records for the stored device identifier. The list, possibly empty,
        // is sent as JSON in the data field.
        List<BluetoothDevicesHistoryDataBean> dataBeanList = _Store.getBluetoothDevicesHistoryDataBeanDao()
                .queryBuilder().where(BluetoothDevicesHistoryDataBeanDao.Properties.DataDateTime.between(startTime, endTime))
                .where(BluetoothDevicesHistoryDataBeanDao.Properties.DataDevicesName.eq(devicesMac))
                .build().list();
        CommonUtility.DebugLog.e("Mouse==>"+clendarResDateTime+"==>"+birthday+"==>"+height+"==>"+weight+"==>"+saveAddressCode);
        UIUtility.toast(context, "==>"+clendarResDateTime);
        dialogDataUpload.show();
        // The form carries the dialog's birthday, height and weight, along with the region code
        // and the device identifier.
        RxHttp.postForm("http://api.vendor.example:8083/ed/app/v1/data/upload.shtml")
                .add("birthday", birthday).add("height", height).add("weight", weight)
                .add("regionCode", saveAddressCode).add("devicesName", devicesMac)
                .add("data", com.alibaba.fastjson.JSON.toJSONString(dataBeanList))
                .asClass(BaseResponseBean.class)//解析结果Function
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(beanResponseBean -> {
                    /**
                     * success
                     */
                    dialogDataUpload.dismiss();
                    // On success the activity closes. On failure only the loading dialog is
                    // hidden, so the user stays on this screen.
                    finish();
                }, throwable -> {
                    /**
                     * error
                     */
                    CommonUtility.DebugLog.e("Mouse==>请求失败");
                    dialogDataUpload.dismiss();
                });
    }
}
