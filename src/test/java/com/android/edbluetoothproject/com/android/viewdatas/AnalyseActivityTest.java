/*
 * Starts AnalyseActivity with a chart JSON extra and follows what it loads into its web view.
 * First it loads the patientInfo page. Once that page reports it has finished, it sends JavaScript
 * calls that carry the profile and the chart. The refresh view sends both again, so the test can
 * compare the profile part before and after a MineInfoBean row is saved. setUp and tearDown call
 * Screens.fresh and Screens.close around each test.
 */
package com.android.edbluetoothproject.com.android.viewdatas;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.edbluetoothproject.R;
import com.android.edbluetoothproject.Screens;
import com.android.edbluetoothproject.com.android.greendao.bean.MineInfoBean;
import com.android.edbluetoothproject.com.android.greendao.utils.DaoUtilsStore;
import com.android.edbluetoothproject.com.android.viewmines.beans.DiseaseInforMationSaveBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

/** 分析页：把个人信息（无资料时为空）和折线图交给 patientInfo.html */
@RunWith(RobolectricTestRunner.class)
public class AnalyseActivityTest {

    @Before
    public void setUp() {
        Screens.fresh();
    }

    @After
    public void tearDown() {
        Screens.close();
    }

    /** javascript:refreshInfo('info','chart') 里的 info */
    private static JSONObject info(String url) {
        // Takes the text between the opening quote and the first ',' separator, so this works only
        // while the profile JSON does not itself contain that sequence.
        String prefix = "javascript:refreshInfo('";
        return JSON.parseObject(url.substring(prefix.length(), url.indexOf("','")));
    }

    @Test
    public void handsProfileAndChartToPage() {
        // The arguments are times, oxygen, expansion and heart rate, each one entry long here.
        String chart = new StatisticalChart(Arrays.asList("2024-03-01 08:00:00"), Arrays.asList("97"),
                Arrays.asList("50.00"), Arrays.asList("72")).toJSONString();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnalyseActivity.class).putExtra("chartDataJsonStr", chart);
        AnalyseActivity activity = Screens.start(AnalyseActivity.class, intent);
        AnalyseView page = activity.findViewById(R.id.wv_webview);
        assertEquals("file:///android_asset/patientInfo.html", shadowOf(page).getLastLoadedUrl());

        // 页面加载完：先填个人信息，再画折线图
        shadowOf(page).getWebViewClient().onPageFinished(page, "file:///android_asset/patientInfo.html");
        assertEquals("javascript:loadEcharts('" + chart + "')", shadowOf(page).getLastLoadedUrl());

        // 没有个人资料：年龄、身高、体重为空
        Screens.click(activity, R.id.tv_analyse_refershData);
        String url = shadowOf(page).getLastLoadedUrl();
        // Everything from the first separator on is the chart argument, so refresh passes the same
        // chart again.
        assertEquals("','" + chart + "')", url.substring(url.indexOf("','")));
        JSONObject blank = info(url);
        // With no profile row the three numbers are empty and sex defaults to 男; the disease key
        // is missing, so getString gives null.
        assertEquals(Arrays.asList("", "", "", "男", null), Arrays.asList(blank.getString("age"),
                blank.getString("height"), blank.getString("weight"), blank.getString("sexy"), blank.getString("tangniaoBing")));

        // 保存资料后刷新：生日算出年龄，身高去掉 cm，疾病的回答原样
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.YEAR, -30);
        // The extra day back puts the 30th birthday strictly before today, so the age is 30
        // whether or not the birthday itself is counted.
        birthday.add(Calendar.DAY_OF_MONTH, -1);
        DiseaseInforMationSaveBean disease = new DiseaseInforMationSaveBean();
        disease.setTang("是");
        disease.setXueYa("否");
        disease.setJingShen("是");
        MineInfoBean mine = new MineInfoBean();
        mine.setMIBirthday(new SimpleDateFormat("yyyy-MM-dd").format(birthday.getTime()));
        mine.setMIHeight("172cm");
        mine.setMIWeight("65");
        mine.setMIChronicSymptomsJson(JSON.toJSONString(disease));
        DaoUtilsStore.getInstance().getMineInfoBeanDaoUtils().insert(mine);
        Screens.click(activity, R.id.tv_analyse_refershData);
        JSONObject profile = info(shadowOf(page).getLastLoadedUrl());
        // setTang, setXueYa and setJingShen come back under tangniaoBing, gaoxueya and jingshen.
        assertEquals(Arrays.asList("30", "172", "65", "是", "否", "是"), Arrays.asList(profile.getString("age"),
                profile.getString("height"), profile.getString("weight"), profile.getString("tangniaoBing"),
                profile.getString("gaoxueya"), profile.getString("jingshen")));
    }
}
