/*
 * Runs a profile screen where the user views and edits birthday, height, weight, region and
 * chronic-condition answers, all stored as a MineInfoBean in the local database. initData builds
 * the date and height pickers and the weight watcher, then fills the fields from the first stored
 * row. Every picker result, region pick and weight edit runs checkInputData, which enables the
 * save button only when all four fields hold a real value. Picker and region choices set
 * operatingFlag, so pressing back after them opens the two-button prompt, whose okClick and
 * cancelClick callbacks decide whether to leave. Saving rebuilds the record from the on-screen
 * text plus chronicSymptomsJsonStr, which the disease dialog replaces through its save callback.
 */
package com.android.edbluetoothproject.com.android.viewmines;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.edbluetoothproject.R;
import com.android.edbluetoothproject.com.android.greendao.bean.MineInfoBean;
import com.android.edbluetoothproject.com.android.greendao.utils.CommonDaoUtils;
import com.android.edbluetoothproject.com.android.greendao.utils.DaoUtilsStore;
import com.android.edbluetoothproject.com.android.mvps.mvp.XActivity;
import com.android.edbluetoothproject.com.android.mvps.router.Router;
import com.android.edbluetoothproject.com.android.net.bean.BaseResponseBean;
import com.android.edbluetoothproject.com.android.utils.CommonUtility;
import com.android.edbluetoothproject.com.android.utils.CommonUtility.UIUtility;
import com.android.edbluetoothproject.com.android.utils.CommonUtility.Utility;
import com.android.edbluetoothproject.com.android.utils.customdialog.DialogClickListener;
import com.android.edbluetoothproject.com.android.utils.customdialog.DialogTwoBtn;
import com.android.edbluetoothproject.com.android.utils.custompickerview.builder.OptionsPickerBuilder;
import com.android.edbluetoothproject.com.android.utils.custompickerview.builder.TimePickerBuilder;
import com.android.edbluetoothproject.com.android.utils.custompickerview.listener.OnOptionsSelectListener;
import com.android.edbluetoothproject.com.android.utils.custompickerview.listener.OnTimeSelectChangeListener;
import com.android.edbluetoothproject.com.android.utils.custompickerview.listener.OnTimeSelectListener;
import com.android.edbluetoothproject.com.android.utils.custompickerview.view.OptionsPickerView;
import com.android.edbluetoothproject.com.android.utils.custompickerview.view.TimePickerView;
import com.android.edbluetoothproject.com.android.viewdatas.AnalyseActivity;
import com.android.edbluetoothproject.com.android.widget.dialog.ShowBottomMineInfoCityDialog;
import com.android.edbluetoothproject.com.android.widget.dialog.ShowBottomMineInfoDiseaseInformationDialog;
import com.android.edbluetoothproject.com.android.widget.dialog.interfaces.IBottomMineInfoCliclListener;
import com.android.edbluetoothproject.com.android.widget.dialog.interfaces.IBottomMineInfoDiseaseInforMationSavelListener;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rxhttp.RxHttp;

/**
 * 个人档案
 */
public class MineInfoActivity extends XActivity implements DialogClickListener, IBottomMineInfoCliclListener, IBottomMineInfoDiseaseInforMationSavelListener {

    @BindView(R.id.iv_mineinfo_back)
    ImageView ivBasetopviewBack;
    @BindView(R.id.img_devices_circle_devices)
    CircleImageView imgDevicesCircleDevices;
    @BindView(R.id.rl_mineinfo_head)
    RelativeLayout rlMineinfoHead;
    @BindView(R.id.txt_mineinfo_title)
    TextView txtMineinfoTitle;
    @BindView(R.id.tv_mineinfo_title)
    TextView tvBasetopviewTitle;
    @BindView(R.id.tv_mineinfo_righttitle)
    TextView tvBasetopviewRighttitle;
    @BindView(R.id.iv_mineinfo_rightimg)
    ImageView ivBasetopviewRightimg;
    @BindView(R.id.txt_mineinfo_date)
    TextView txtInfoDate;
    @BindView(R.id.rl_mineinfo_birthday)
    RelativeLayout birthdayView;
    @BindView(R.id.txt_mineinfo_height)
    TextView txtHeight;
    @BindView(R.id.rl_mineinfo_height)
    RelativeLayout heightView;
    @BindView(R.id.et_mineinfo_inputweight)
    EditText inputWeight;
    @BindView(R.id.rl_mineinfo_weight)
    RelativeLayout rlMineinfoWeight;
    @BindView(R.id.rl_mineinfo_address)
    RelativeLayout addressView;
    @BindView(R.id.tv_mineinfo_save)
    TextView txtSave;
    @BindView(R.id.tv_mineinfo_address)
    TextView tvMineinfoAddress;
    @BindView(R.id.tv_mineinfo_weight)
    TextView tvMineinfoWeight;
    @BindView(R.id.tv_mineinfo_disease_information)
    TextView tvDiseaseInfomationTitle;


    /**
     * Date picker built in initData with isDialog(true); its dialog is cached in mCustomDateDialog
     * and reused for every birthday tap.
     */
    private TimePickerView pvTime;
    /**
     * The birthday case checks this for null before it touches pvTime or the window.
     */
    private Dialog mCustomDateDialog;
    /**
     * Height picker over the list of 81 entries, from 150cm to 230cm, that initData builds.
     */
    private OptionsPickerView optionsPickerView;
    /**
     * Unsaved-changes prompt; it is built with this activity as its listener, so its buttons come
     * back as okClick and cancelClick.
     */
    private DialogTwoBtn twoDialog;
    /**
     * Initial date shown by the picker; startDate and endDate bound the range it allows.
     */
    private Calendar selectedDate;
    private Calendar startDate;
    private Calendar endDate;
    /**
     * DAO helper for the MineInfoBean table; initData and the save path both read through queryAll
     * on it.
     */
    private CommonDaoUtils<MineInfoBean> mineInfoBeanDaoCommonDaoUtils;
    private DaoUtilsStore _Store;
    /**
     * Latest queryAll result; only its first element is ever read when filling the form.
     */
    private List<MineInfoBean> listInfo;
    //城市弹出框Fragment
    private ShowBottomMineInfoCityDialog showBottomMineInfoCityDialog;
    //疾病信息弹出框
    private ShowBottomMineInfoDiseaseInformationDialog showBottomMineInfoDiseaseInformationDialog;


    @Override
    public int getLayoutId() {
        return R.layout.activity_mineinfo;
    }

    @Override
    public Object newP() {
        // No presenter is used, so all logic runs in this activity.
        return null;
    }

    /**
     * Set to true when the birthday, height or region picker delivers a value; the back button
     * reads it to choose between finishing at once and asking first.
     */
    private boolean operatingFlag = false;

    /**
     * 高度的选择对话框
     *
     * @return 高度的OptionsPickerView
     */
    private OptionsPickerView createHighBasePicker(String title, OnOptionsSelectListener selectListener) {
        // Tapping outside does not dismiss the picker; the listener receives the chosen index, and
        // the caller maps it back to its own list.
        return new OptionsPickerBuilder(this, selectListener)
                .setTitleText(title)
                .setBgColor(Color.parseColor("#F6F7F6"))
                .setTitleColor(getResources().getColor(R.color.color_666666))
                .setSubmitColor(getResources().getColor(R.color.color_333333))
                .setCancelColor(getResources().getColor(R.color.color_333333))
                .setOutSideCancelable(false)
                .build();
    }

    /**
     * 生日处理
     */
    private String getTime(Date date) {
        // Formats as zero-padded year-month-day in the default locale, e.g. 3 May 1990 becomes
        // 1990-05-03.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }


    @OnClick({R.id.iv_mineinfo_back, R.id.tv_mineinfo_save, R.id.rl_mineinfo_birthday, R.id.rl_mineinfo_height,R.id.tv_mineinfo_disease_information,
            R.id.rl_mineinfo_address,R.id.rl_mineinfo_testactivity})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_mineinfo_back:
                // With unsaved choices the prompt opens instead; okClick then finishes and
                // cancelClick only closes the prompt.
                if (operatingFlag) {
                    twoDialog.show("相关修改还未保存，是否继续返回操作？", false, "确认", "取消");
                } else {
                    finish();
                }
                break;

            case R.id.tv_mineinfo_save: {
                // Hiding the keyboard first closes any pending weight edit before its text is
                // read.
                CommonUtility.UIUtility.hideKeyboard(context);
                // Re-queries the table so the decision reflects the rows present now, not the
                // snapshot taken in initData.
                listInfo = mineInfoBeanDaoCommonDaoUtils.queryAll();
                if (listInfo.size() > 0) {
                    // When rows exist, the table is cleared and one fresh bean inserted, so after
                    // a successful save it holds only this record; the toasts say update rather
                    // than save.
                    if (mineInfoBeanDaoCommonDaoUtils.deleteAll()) {
                        MineInfoBean mineInfoBean = new MineInfoBean();
                        // Values are read back from the displayed text, so whatever formatString
                        // produced is stored exactly as shown.
                        mineInfoBean.setMIBirthday(CommonUtility.UIUtility.getText(txtInfoDate));
                        mineInfoBean.setMIHeight(CommonUtility.UIUtility.getText(txtHeight));
                        mineInfoBean.setMIWeight(CommonUtility.UIUtility.getText(inputWeight));
                        mineInfoBean.setMIAddress(CommonUtility.UIUtility.getText(tvMineinfoAddress));
                        // Either the default JSON, the stored one restored in initData, or the one
                        // the disease dialog last returned.
                        mineInfoBean.setMIChronicSymptomsJson(chronicSymptomsJsonStr);
                        if (mineInfoBeanDaoCommonDaoUtils.insert(mineInfoBean)) {
                            CommonUtility.UIUtility.toast(context, "更新成功");
                            // The page closes only after a successful insert; on failure it stays
                            // open with the entered data.
                            finish();
                        } else {
                            CommonUtility.UIUtility.toast(context, "更新失败，请稍后再试");
                        }
                    }
                } else {
                    MineInfoBean mineInfoBean = new MineInfoBean();
                    mineInfoBean.setMIBirthday(CommonUtility.UIUtility.getText(txtInfoDate));
                    mineInfoBean.setMIHeight(CommonUtility.UIUtility.getText(txtHeight));
                    mineInfoBean.setMIWeight(CommonUtility.UIUtility.getText(inputWeight));
                    mineInfoBean.setMIAddress(CommonUtility.UIUtility.getText(tvMineinfoAddress));
                    mineInfoBean.setMIChronicSymptomsJson(chronicSymptomsJsonStr);
                    if (mineInfoBeanDaoCommonDaoUtils.insert(mineInfoBean)) {
                        CommonUtility.UIUtility.toast(context, "保存成功");
                        finish();
                    } else {
                        CommonUtility.UIUtility.toast(context, "保存失败，请稍后再试");
                    }
                }
            }
            break;

            case R.id.rl_mineinfo_birthday://生日
                if (mCustomDateDialog != null) {
                    // A full-width container pinned to the bottom, with zero side margins, makes
                    // the picker span the screen edge to edge.
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
                    params.leftMargin = 0;
                    params.rightMargin = 0;
                    pvTime.getDialogContainerLayout().setLayoutParams(params);
                    Window dialogWindow = mCustomDateDialog.getWindow();
                    if (dialogWindow != null) {
                        dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                        dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom，底部显示
                        // Dims the content behind the picker to 30 percent.
                        dialogWindow.setDimAmount(0.3f);
                    }
                    // The keyboard is hidden so it cannot cover the bottom-anchored picker.
                    CommonUtility.UIUtility.hideKeyboard(context);
                    mCustomDateDialog.show();
                }

                break;

            case R.id.rl_mineinfo_height://身高
                CommonUtility.UIUtility.hideKeyboard(context);
                optionsPickerView.show();
                break;

            case R.id.rl_mineinfo_address://地址
                // Posts an empty form and parses the reply as BaseResponseBean; observeOn moves
                // the callback to the main thread because it updates views and shows a dialog.
                RxHttp.postForm("http://api.example:8083/ed/app/v1/data/regionList.shtml")
                        .asClass(BaseResponseBean.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(baseResponseBean -> {
                            List<BaseResponseBean.ResponseCityAddressBean> data = baseResponseBean.getData();
                            // 按拼音首字母排序
                            Collections.sort(data, new Comparator<BaseResponseBean.ResponseCityAddressBean>() {
                                @Override
                                public int compare(BaseResponseBean.ResponseCityAddressBean o1, BaseResponseBean.ResponseCityAddressBean o2) {
                                    // Compares only the prefix strings, using the collation rules
                                    // for Locale.CHINA; a collator is fetched on each comparison.
                                    return Collator.getInstance(Locale.CHINA).compare(o1.getPrefix(), o2.getPrefix());
                                }
                            });

                            // 同一首字母只在第一项显示
                            String strPre="";
                            // strPre collects each prefix already seen, comma-separated; for
                            // sorted prefixes A, A, B the second A becomes a blank and strPre ends
                            // as "A,B,".
                            for (BaseResponseBean.ResponseCityAddressBean responseCityAddressBean: data) {
                                // contains is a substring test on the joined string, not a match
                                // on whole entries.
                                if(strPre.contains(responseCityAddressBean.getPrefix())){
                                    responseCityAddressBean.setPrefix(" ");
                                }else{
                                    strPre=strPre+responseCityAddressBean.getPrefix()+",";
                                }
                            }

                            //弹出底部弹出框
                            showBottomMineInfoCityDialog = new ShowBottomMineInfoCityDialog(context, this,data);
                            // The dialog gets this activity as its listener, so close and item
                            // taps arrive in onCloseClickListener and onItemClickListener.
                            showBottomMineInfoCityDialog.show(getSupportFragmentManager());
                        }, throwable -> {
                            // A failed request is only logged; no dialog appears and the region
                            // row stays unchanged.
                            CommonUtility.DebugLog.e("请求失败");
                        });
                break;

            case R.id.rl_mineinfo_testactivity:
                // Opens AnalyseActivity on top of this page; nothing is saved first.
                Router.newIntent(context)
                        .to(AnalyseActivity.class)
                        .launch();
                break;

            // The dialog receives the current JSON so it can show the current answers; its saved
            // result comes back through onDiseaseInforMationSaveClickListener.
            case R.id.tv_mineinfo_disease_information:
                // 实例化弹出框
                showBottomMineInfoDiseaseInformationDialog = new ShowBottomMineInfoDiseaseInformationDialog
                        (context, this, chronicSymptomsJsonStr);
                // 显示
                showBottomMineInfoDiseaseInformationDialog.show(getSupportFragmentManager(), chronicSymptomsJsonStr);
                break;
            default:
        }
    }

    /**
     * okClick discards the unsaved edits and leaves the page.
     */
    @Override
    public void okClick() {
        twoDialog.dismiss();
        finish();
    }

    /**
     * cancelClick keeps the user on the page and only closes the unsaved-changes prompt.
     */
    @Override
    public void cancelClick() {
        twoDialog.dismiss();
    }

    /**
     * Closing the region dialog leaves the address text and operatingFlag untouched.
     */
    @Override
    public void onCloseClickListener() {
        // 关闭按钮消失弹出框
        showBottomMineInfoCityDialog.dismiss();
    }

    @Override
    public void onItemClickListener(BaseResponseBean.ResponseCityAddressBean city) {
        // The dark text color replaces the placeholder style once a real region is shown.
        tvMineinfoAddress.setText(UIUtility.formatString(city.getRegionName()));
        tvMineinfoAddress.setTextColor(getResources().getColor(R.color.color_333333));
        // Marks the page dirty so back asks before leaving.
        operatingFlag = true;
        // 验证 并且改变对应文字颜色
        checkInputData();

        // Item 点击后弹出框消失
        showBottomMineInfoCityDialog.dismiss();
    }

    /**
     * 控制保存按钮的颜色
     */
    private boolean checkInputData() {
        // Starts true and drops to false for any of the four fields that is empty or still shows
        // the placeholder "请选择"; e.g. a chosen birthday with height still "请选择" gives false and a
        // disabled grey button.
        boolean stateSubmit = true;
        if (Utility.isNull(UIUtility.getText(txtInfoDate)) || "请选择".equals(UIUtility.getText(txtInfoDate))) {
            stateSubmit = false;
        }
        if (Utility.isNull(UIUtility.getText(txtHeight)) || "请选择".equals(UIUtility.getText(txtHeight))) {
            stateSubmit = false;
        }
        if (Utility.isNull(UIUtility.getText(inputWeight)) || "请选择".equals(UIUtility.getText(inputWeight))) {
            stateSubmit = false;
        }
        if (Utility.isNull(UIUtility.getText(tvMineinfoAddress)) || "请选择".equals(UIUtility.getText(tvMineinfoAddress))) {
            stateSubmit = false;
        }

        // Green border and text mark the button usable; the grey variant also disables it so taps
        // do nothing.
        if (stateSubmit) {
            txtSave.setEnabled(true);
            txtSave.setBackground(getResources().getDrawable(R.drawable.devices_bluetoothsearch_border));
            txtSave.setTextColor(getResources().getColor(R.color.color_22c788));
        } else {
            txtSave.setEnabled(false);
            txtSave.setBackground(getResources().getDrawable(R.drawable.devices_bluetoothsearch_border_gray));
            txtSave.setTextColor(getResources().getColor(R.color.color_999999));
        }
        return stateSubmit;
    }

    /**
     * 初始化数据
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        // Shared DaoUtilsStore instance that supplies the DAO helper used for every read and write
        // here.
        _Store = DaoUtilsStore.getInstance();
        mineInfoBeanDaoCommonDaoUtils = _Store.getMineInfoBeanDaoUtils();
        //二级窗口
        twoDialog = new DialogTwoBtn(context, this);
        //头部
        ivBasetopviewBack.setImageResource(R.mipmap.icon_back_white);
        // Title shown in the top bar.
        tvBasetopviewTitle.setText(UIUtility.formatString("个人档案"));
        // 时间选择器
        selectedDate = Calendar.getInstance();
        startDate = Calendar.getInstance();
        endDate = Calendar.getInstance();
        startDate.set(1920, 1, 1);
        endDate.set(2020, 1, 1);
        // The selection callback writes the formatted date, darkens the text, marks the page dirty
        // and rechecks the save button.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // getTime turns the chosen date into year-month-day text before display.
                txtInfoDate.setText(UIUtility.formatString(getTime(date)));
                txtInfoDate.setTextColor(getResources().getColor(R.color.color_333333));
                operatingFlag = true;
                checkInputData();
            }
        })
                .setTimeSelectChangeListener(new OnTimeSelectChangeListener() {
                    @Override
                    public void onTimeSelectChanged(Date date) {
                        //时间变化回调
                        Log.i("pvTime", "onTimeSelectChanged");
                    }
                })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setTitleSize(20)
                .setTitleText("")
                .setOutSideCancelable(false)
                .isCyclic(true)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(getResources().getColor(R.color.color_333333))
                .setCancelColor(getResources().getColor(R.color.color_333333))
                .setTitleBgColor(Color.WHITE)
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLabel("年", "月", "日", "时", "分", "秒")
                .isCenterLabel(false)
                .isDialog(true)
                .build();
        // Only available because the builder was set to dialog mode; the birthday click shows this
        // dialog rather than pvTime directly.
        mCustomDateDialog = pvTime.getDialog();
        // 身高初期化
        final List<String> hightList = new ArrayList<String>();
        // The bounds 150 and 231 produce entries 150cm through 230cm, 81 in all.
        for (int i = 150; i < 231; i++) {
            hightList.add(i + "cm");
        }
        optionsPickerView = createHighBasePicker("", new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 is the index into hightList, so index 0 displays "150cm" and index 80
                // displays "230cm".
                txtHeight.setText(UIUtility.formatString(hightList.get(options1)));
                txtHeight.setTextColor(getResources().getColor(R.color.color_333333));
                operatingFlag = true;
                checkInputData();
            }
        });
        // Single-column data; option2 and options3 are not read.
        optionsPickerView.setPicker(hightList);

        // 体重输入变化时重新校验
        inputWeight.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Rechecks on every keystroke so the save button tracks the weight field as it is
                // typed.
                checkInputData();
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Also runs after the edit is applied, so the check sees the final text.
                checkInputData();
            }
        });

        // Only the first stored row fills the form; with none, the fields keep their layout
        // defaults.
        listInfo = mineInfoBeanDaoCommonDaoUtils.queryAll();
        if (listInfo.size() > 0) {
            txtInfoDate.setText(UIUtility.formatString(listInfo.get(0).getMIBirthday()));
            txtHeight.setText(UIUtility.formatString(listInfo.get(0).getMIHeight()));
            inputWeight.setText(UIUtility.formatString(listInfo.get(0).getMIWeight()));
            tvMineinfoAddress.setText(UIUtility.formatString(listInfo.get(0).getMIAddress()));

            txtInfoDate.setTextColor(getResources().getColor(R.color.color_333333));
            txtHeight.setTextColor(getResources().getColor(R.color.color_333333));
            inputWeight.setTextColor(getResources().getColor(R.color.color_333333));
            tvMineinfoAddress.setTextColor(getResources().getColor(R.color.color_333333));

            // Replaces the default JSON so the disease dialog opens with the stored answers.
            chronicSymptomsJsonStr = listInfo.get(0).getMIChronicSymptomsJson();
        }
        // Runs once after loading so the save button state matches the restored values.
        checkInputData();

    }

    // 疾病信息初始化数据
    private String chronicSymptomsJsonStr = "{\"jingShen\":\"否\",\"qianLieXian\":\"否\",\"tang\":\"否\",\"xiYan\":\"否\",\"xuJiu\":\"否\",\"xueYa\":\"否\",\"xueZhi\":\"否\"}";

    /**
     * 疾病信息监听事件
     */
    @Override
    public void onDiseaseInforMationSaveClickListener(String switchStates) {
        // An empty result greys the title, but it is still stored as the new JSON below.
        if (Utility.isNull(switchStates)) {
            tvDiseaseInfomationTitle.setTextColor(getResources().getColor(R.color.color_999999));
        } else {
            tvDiseaseInfomationTitle.setTextColor(getResources().getColor(R.color.color_333333));
        }
        // Becomes the value written on the next save and passed to the next disease dialog.
        this.chronicSymptomsJsonStr = switchStates;
        // The dialog closes only after its result has been stored here.
        showBottomMineInfoDiseaseInformationDialog.dismiss();
    }
}
