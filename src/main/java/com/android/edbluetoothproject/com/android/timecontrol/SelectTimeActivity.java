/*
 * Lets the user pick a start and end day on a calendar for one Bluetooth device, then sends the
 * chosen range over the event bus. initData reads that device's history rows to decide which days
 * can be chosen, then initView registers the calendar listeners that fill startTime, endTime and
 * isSelectOk. onClick checks those three fields before posting a BusSelectTime and returning to
 * HomeActivity.
 */
package com.android.edbluetoothproject.com.android.timecontrol;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.edbluetoothproject.R;
import com.android.edbluetoothproject.com.android.busproviders.BusSelectTime;
import com.android.edbluetoothproject.com.android.greendao.bean.BluetoothDevicesHistoryDataBean;
import com.android.edbluetoothproject.com.android.greendao.utils.CommonDaoUtils;
import com.android.edbluetoothproject.com.android.greendao.utils.DaoUtilsStore;
import com.android.edbluetoothproject.com.android.mvps.event.BusProvider;
import com.android.edbluetoothproject.com.android.mvps.mvp.XActivity;
import com.android.edbluetoothproject.com.android.mvps.router.Router;
import com.android.edbluetoothproject.com.android.utils.CommonUtility;
import com.android.edbluetoothproject.com.android.viewdatas.BlueToothDataFragment;
import com.android.edbluetoothproject.greendao.gen.BluetoothDevicesHistoryDataBeanDao;

import java.text.SimpleDateFormat;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Builds on XActivity by supplying its layout and no presenter, and by opting in to the event bus.
 */
@SuppressLint("NonConstantResourceId")
public class SelectTimeActivity extends XActivity {
    @BindView(R.id.tv_title_left)
    TextView tvTitleLeft;
    @BindView(R.id.tv_title_right)
    TextView tvTitleRight;
    @BindView(R.id.tv_startime)
    TextView tvStartTime;
    @BindView(R.id.tv_endtime)
    TextView tvEndTime;
    @BindView(R.id.calendarview)
    CalendarView calendarview;

    //开始时间
    private String startTime;
    /**
     * Inclusive end of the range, stored as "yyyy-MM-dd 23:59:59" so the whole last day is
     * covered, or null when the calendar reports no end day.
     */
    private String endTime;
    /**
     * Set by the calendar's selection listener, and onClick requires it to be true because that
     * listener resets only the end label and leaves endTime as it was.
     */
    private boolean isSelectOk = false;

    /**
     * Each listener writes one field, so onClick always reads the latest picks.
     */
    private void initView() {
        calendarview.setETimeSelListener(eTime -> {
            if (eTime != null) {
                endTime = DateUtils.formatData(eTime, "yyyy-MM-dd");
                // Appending the last second makes the end bound cover the whole chosen day, e.g.
                // day D becomes "D 23:59:59".
                endTime += " 23:59:59";
                tvEndTime.setText(endTime);
            } else {
                endTime = null;
            }

        });
        calendarview.setSTimeSelListener(sTime -> {
            if (sTime != null) {
                startTime = DateUtils.formatData(sTime, "yyyy-MM-dd");
                // The start is pinned to midnight, so picking the same day for both ends spans "D
                // 00:00:00" to "D 23:59:59".
                startTime += " 00:00:00";
                tvStartTime.setText(startTime);
            } else {
                startTime = null;
            }
        });
        calendarview.setCalendaSelListener(isSelectOk -> {
            this.isSelectOk = isSelectOk;
            // On an incomplete selection only the label is reset and endTime keeps its last value,
            // which is why onClick also tests isSelectOk.
            if (!this.isSelectOk)
                tvEndTime.setText("结束");

        });
    }

    @OnClick({R.id.tv_title_left,
            R.id.tv_title_right})
    public void onClick(View v) {
        // Only the right title has a case, so the left title skips straight to returning home
        // without posting anything.
        switch (v.getId()) {
            case R.id.tv_title_right:
                // A failed check returns before navigation, so the activity stays open for another
                // pick.
                if (TextUtils.isEmpty(startTime)) {
                    CommonUtility.UIUtility.toastLong(context, "请选择开始时刻");
                    return;
                }
                if (TextUtils.isEmpty(endTime) || !isSelectOk) {
                    CommonUtility.UIUtility.toastLong(context, "请选择结束时刻");
                    return;
                }
                // Subscribers receive the formatted start and end strings, and the post happens
                // before this activity finishes.
                BusProvider.getBus().post(new BusSelectTime(startTime, endTime));
                break;
        }
        // Reached after a confirmed range or from the left title. HomeActivity is launched and
        // this screen is closed.
        Router.newIntent(context).to(com.android.edbluetoothproject.HomeActivity.class).launch();
        finish();
    }


    @SuppressLint("SimpleDateFormat")
    @Override
    public void initData(Bundle savedInstanceState) {
        // A set, so several rows from the same day enable that day only once.
        Set<String> timeArrays = new HashSet<>();
        CommonDaoUtils<BluetoothDevicesHistoryDataBean> bluetoothDevicesHistoryDataBeanCommonDaoUtils = DaoUtilsStore.getInstance().getBluetoothDevicesHistoryDataBeanCommonDaoUtils();
        String deviceMac = getIntent().getStringExtra("device");
        // Only history rows whose device MAC matches the extra decide which calendar days can be
        // picked.
        List<BluetoothDevicesHistoryDataBean> bluetoothDevicesHistoryDataBeans = bluetoothDevicesHistoryDataBeanCommonDaoUtils.queryByQueryBuilder(BluetoothDevicesHistoryDataBeanDao.Properties.DataDevicesName.eq(deviceMac));
        // Each row's insert time is reduced to its day, e.g. two rows at different hours of day D
        // both add "D".
        for (BluetoothDevicesHistoryDataBean bluetoothDevicesHistoryDataBean : bluetoothDevicesHistoryDataBeans)
            timeArrays.add(new SimpleDateFormat("yyyy-MM-dd").format(bluetoothDevicesHistoryDataBean.getTimeInsert()));
        // Passes the collected day strings to the calendar as the days that may be chosen.
        calendarview.setEnableDate(timeArrays);
        initView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_selectdate;
    }

    @Override
    public Object newP() {

        // No presenter is used, so all the work happens in this activity.
        return null;
    }

    @Override
    public boolean useEventBus() {
        // Opts in to the event bus that onClick posts BusSelectTime on.
        return true;
    }
}
