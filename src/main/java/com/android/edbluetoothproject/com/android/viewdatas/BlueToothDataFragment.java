/*
 * Shows a chart of stored readings for one Bluetooth device over a chosen time range, with a
 * device spinner, a time-range spinner and a button that opens analysis. initData fills the device
 * spinner from the distinct DATA_DEVICES_NAME values in the history table, sets a default range
 * and hooks up listeners. A device pick, a new range from a BusSelectTime event, the chart page
 * finishing loading, and the fragment becoming visible again all end in refreshLineChart.
 * refreshLineChart reads the MAC from the selected spinner entry and the range from
 * startTime/endTime, builds three series from the matching rows, and sends them to the chart as
 * JSON.
 */
package com.android.edbluetoothproject.com.android.viewdatas;

import android.annotation.SuppressLint;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import butterknife.BindView;

import com.android.edbluetoothproject.R;
import com.android.edbluetoothproject.com.android.busproviders.BusSelectTime;
import com.android.edbluetoothproject.com.android.greendao.bean.BluetoothDevicesHistoryDataBean;
import com.android.edbluetoothproject.com.android.greendao.bean.BluetoothLastConnectBean;
import com.android.edbluetoothproject.com.android.greendao.utils.CommonDaoUtils;
import com.android.edbluetoothproject.com.android.greendao.utils.DaoUtilsStore;
import com.android.edbluetoothproject.com.android.mvps.event.BusProvider;
import com.android.edbluetoothproject.com.android.mvps.mvp.XLazyFragment;
import com.android.edbluetoothproject.com.android.mvps.router.Router;
import com.android.edbluetoothproject.com.android.timecontrol.DateUtils;
import com.android.edbluetoothproject.com.android.timecontrol.SelectTimeActivity;
import com.android.edbluetoothproject.com.android.viewdevices.edkvs.KvUtils;
import com.android.edbluetoothproject.com.android.widget.charviewdialog.interfaces.IShowPz;
import com.android.edbluetoothproject.com.android.widget.charviewdialog.interfaces.IShowXy;
import com.android.edbluetoothproject.greendao.gen.BluetoothDevicesHistoryDataBeanDao;
import com.blankj.rxbus.RxBus;
import com.google.common.collect.Lists;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.angmarch.views.NiceSpinner;
import org.angmarch.views.OnSpinnerItemSelectedListener;

@SuppressLint("NonConstantResourceId")
public class BlueToothDataFragment extends XLazyFragment implements IShowXy, IShowPz {
    private static final String TAG = "BlueToothDataFragment";
    @BindView(R.id.lineChart)
    EchartsView lineChart;
    @BindView(R.id.time_spinner)
    NiceSpinner timeSpinner;
    @BindView(R.id.device_spinner)
    NiceSpinner deviceSpinner;
    @BindView(R.id.img_data_analyse)
    ImageView imgAnalyse;

    /**
     * Set to false by the first onResume; setUserVisibleHint reloads the device list only after
     * that, so it does nothing before the fragment has resumed once.
     */
    private boolean isFirstResume = true;
    /**
     * Spinner entries, each a label line and then a 17-character MAC at the end; refreshLineChart
     * relies on that suffix to recover the MAC.
     */
    List<String> devices = new ArrayList<>();
    private CommonDaoUtils<BluetoothDevicesHistoryDataBean> historyDataBeanCommonDaoUtils;
    private CommonDaoUtils<BluetoothLastConnectBean> lastConnectBeanCommonDaoUtils;
    /**
     * Range bounds kept as text, shown in timeSpinner joined by a newline and converted with
     * DateUtils.strTimeToLong when querying.
     */
    private String startTime;
    private String endTime;
    /**
     * MAC of the current selection, written by refreshLineChart; null until the first refresh, and
     * sent to SelectTimeActivity.
     */
    private String mac;
    private static final int N = 10;
    /**
     * JSON most recently sent to the chart, handed to AnalyseActivity by the analysis button.
     */
    private String echartDataJsonStr = null;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_data;
    }


    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isFirstResume) {
            isFirstResume = false;
        }

    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        deviceSpinner.setBackgroundResource(R.drawable.nicespinner_background);
        deviceSpinner.setTextColor(Color.WHITE);
        timeSpinner.setBackgroundResource(R.drawable.nicespinner_background);
        timeSpinner.setTextColor(Color.WHITE);
        DaoUtilsStore daoUtilsStore = DaoUtilsStore.getInstance();
        historyDataBeanCommonDaoUtils = daoUtilsStore.getBluetoothDevicesHistoryDataBeanCommonDaoUtils();
        lastConnectBeanCommonDaoUtils = daoUtilsStore.getBluetoothLastConnectBeanDaoUtils();
        loadDevices();
        // With no stored data the spinner gets one placeholder entry ending in the all-zero MAC,
        // so it is never empty and refreshLineChart skips the queries and draws an empty chart.
        if (devices.size() == 0) {
            devices.add("没有设备上传数据\n00:00:00:00:00:00");
        }
        deviceSpinner.attachDataSource(devices);
        String today = DateUtils.getDateByCurrentTiem(System.currentTimeMillis());
        String twoDaysAgo = DateUtils.getXDayDate(2);
        // Default range runs from 00:00:00 on the date returned by DateUtils.getXDayDate(2) to
        // 23:59:59 today, so both end days are covered in full.
        startTime = twoDaysAgo+" 00:00:00";
        endTime = today+" 23:59:59";
        // The time spinner holds a single entry showing the current range; tapping it opens the
        // picker instead of a list.
        List<String> time = Lists.newArrayList(startTime+"\n"+endTime);
        timeSpinner.attachDataSource(time);
        timeSpinner.setTextSize(12);
        timeSpinner.setSelectedIndex(0);
        deviceSpinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner niceSpinner, View view, int position, long id) {
                deviceSpinner.setSelectedIndex(position);
                refreshLineChart();
            }
        });

        timeSpinner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the picker only when isClickAllowed() allows it, so a double tap does not
                // start two activities.
                if (isClickAllowed()) {
                    Router.newIntent(context)
                            .to(SelectTimeActivity.class)
                            .putString("device", mac)
                            .launch();
                }
            }
        });

        imgAnalyse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens analysis only for a real device; mac is set by refreshLineChart, so there
                // is nothing to analyse before the first refresh.
                if (mac != null && !mac.equals("00:00:00:00:00:00")) {
                    if (isClickAllowed()) {
                        Router.newIntent(context)
                                .to(AnalyseActivity.class)
                                .putString("chartDataJsonStr", echartDataJsonStr)
                                .launch();
                    }
                }

            }
        });
        //设置WebView每次加载数据完成之后再展示
        lineChart.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                super.onPageStarted(webView, url, favicon);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                if (webView != null && webView.getProgress() == 100) {
                    refreshLineChart();
                }
            }
        });
        // A new range replaces startTime/endTime, rewrites the single time-spinner entry and
        // redraws.
        BusProvider.getBus().subscribe(this, new RxBus.Callback<BusSelectTime>() {
            @Override
            public void onEvent(final BusSelectTime busSelectTime) {
                // Switches to the UI thread because the callback touches views and the event may
                // not arrive on it.
                context.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        startTime = busSelectTime.getStartTime();
                        endTime = busSelectTime.getEndTime();
                        List<String> time = Lists.newArrayList(startTime+"\n"+endTime);
                        timeSpinner.attachDataSource(time);
                        timeSpinner.setSelectedIndex(0);
                        refreshLineChart();
                    }
                });
            }
        });
    }

    /**
     * 更新设备列表
     */
    private void loadDevices() {
        // GROUP BY yields one row per distinct device value; each becomes a spinner entry of a
        // fixed label, a newline and that value.
        Cursor cursor = historyDataBeanCommonDaoUtils.exeSql("SELECT DATA_DEVICES_NAME FROM BLUETOOTH_DEVICES_HISTORY_DATA_BEAN GROUP BY DATA_DEVICES_NAME", null);
        while (cursor.moveToNext()) {
            devices.add("李四家\n" + cursor.getString(cursor.getColumnIndex(BluetoothDevicesHistoryDataBeanDao.Properties.DataDevicesName.columnName)));
        }
        // Closes the cursor after reading so it is not left open between reloads.
        cursor.close();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Rebuilds the device list from scratch each time the fragment is shown again, resets the
        // selection to the first entry and redraws.
        if (isVisibleToUser && !isFirstResume) {
            devices.clear();
            loadDevices();
            if (devices.size() == 0) {
                devices.add("没有设备上传数据\n00:00:00:00:00:00");
            }
            deviceSpinner.attachDataSource(devices);
            deviceSpinner.setTextSize(12);
            deviceSpinner.setSelectedIndex(0);
            refreshLineChart();
        }
    }

    /**
     * <p>
     * 刷新LineChart表格内容
     */
    @SuppressLint({"SimpleDateFormat", "SetTextI18n"})
    private void refreshLineChart() {
        //初始化数据
        List<String> xDate = new ArrayList<>();
        List<String> yValue1 = new ArrayList<>();
        List<String> yValue2 = new ArrayList<>();
        List<String> yValue3 = new ArrayList<>();
        mac = deviceSpinner.getSelectedItem().toString();
        // Keeps only the last 17 characters, the length of a colon-separated MAC; for
        // "label\n11:22:33:44:55:66" mac becomes "11:22:33:44:55:66".
        mac = mac.substring(mac.length() - 17);
        //无数据时加载显示为mac地址全零的数据
        if (!mac.equals("00:00:00:00:00:00")) {
            Cursor cursor = historyDataBeanCommonDaoUtils.exeSql("SELECT COUNT(*) FROM BLUETOOTH_DEVICES_HISTORY_DATA_BEAN WHERE DATA_DEVICES_NAME = ?", new String[]{mac});
            while (cursor.moveToNext()) {
                Integer.parseInt(cursor.getString(cursor.getColumnIndex("COUNT(*)")));
            }
            cursor.close();
            int maxNum = 0;
            // MAX and MIN here cover every row for the device, not just the selected range, so
            // scaling stays the same when the range changes.
            cursor = historyDataBeanCommonDaoUtils.exeSql("SELECT MAX(DATA_COLLECTED_VALUES) FROM BLUETOOTH_DEVICES_HISTORY_DATA_BEAN WHERE DATA_DEVICES_NAME = ?", new String[]{mac});
            while (cursor.moveToNext()) {
                maxNum = Integer.parseInt(cursor.getString(cursor.getColumnIndex("MAX(DATA_COLLECTED_VALUES)")));
            }
            cursor.close();
            int minNum = 0;
            cursor = historyDataBeanCommonDaoUtils.exeSql("SELECT MIN(DATA_COLLECTED_VALUES) FROM BLUETOOTH_DEVICES_HISTORY_DATA_BEAN WHERE DATA_DEVICES_NAME = ?", new String[]{mac});
            while (cursor.moveToNext()) {
                minNum = Integer.parseInt(cursor.getString(cursor.getColumnIndex("MIN(DATA_COLLECTED_VALUES)")));
            }
            cursor.close();

            // Loads only rows for this MAC whose TimeInsert falls between the two bounds converted
            // to longs.
            List<BluetoothDevicesHistoryDataBean> list = historyDataBeanCommonDaoUtils.queryByQueryBuilder(BluetoothDevicesHistoryDataBeanDao.Properties.DataDevicesName.eq(mac),BluetoothDevicesHistoryDataBeanDao.Properties.TimeInsert.between(DateUtils.strTimeToLong(startTime),DateUtils.strTimeToLong(endTime)));
            for (int i = 0; i < list.size(); i++) {
                // Each row gives one x label (its insert time) and one point in each of the three
                // series: blood oxygen, the collected value scaled against maxNum/minNum by
                // KvUtils.linearModel, and heart rate.
                xDate.add(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(list.get(i).getTimeInsert()));
                yValue1.add(String.valueOf(list.get(i).getDataBloodOxygen()));
                yValue2.add(KvUtils.linearModel(maxNum,minNum,Integer.valueOf(String.valueOf(list.get(i).getDataCollectedValues()))));
                yValue3.add(String.valueOf(list.get(i).getDataHeartRate()));
            }
        }
        // For the placeholder device all four lists are still empty, so the chart receives empty
        // series.
        StatisticalChart statisticalChart = new StatisticalChart(xDate, yValue1, yValue2, yValue3);
        String echartDataJsonStr = statisticalChart.toJSONString();
        this.echartDataJsonStr = echartDataJsonStr;
        lineChart.refreshEchartsData(echartDataJsonStr);
    }


    /**
     * Receives x values from the chart widgets; the fragment takes no action on them.
     */
    @Override
    public void showXy(String xValue) {

    }

    /**
     * Receives y values from the chart widgets; the fragment takes no action on them.
     */
    @Override
    public void showPz(String yValue) {

    }
}
