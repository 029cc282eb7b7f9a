/*
 * Shows an analysis page inside an AnalyseView. Chart JSON is read from the launching intent, and
 * once the page finishes loading, the user's profile JSON and the chart JSON are pushed into the
 * page's scripts. The profile comes from the first stored MineInfoBean, copied into an
 * AnalyseInfoBean and serialized with fastjson. The refresh button re-sends the profile without
 * reloading the page.
 */
package com.android.edbluetoothproject.com.android.viewdatas;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.edbluetoothproject.R;
import com.android.edbluetoothproject.com.android.greendao.bean.MineInfoBean;
import com.android.edbluetoothproject.com.android.greendao.utils.CommonDaoUtils;
import com.android.edbluetoothproject.com.android.greendao.utils.DaoUtilsStore;
import com.android.edbluetoothproject.com.android.mvps.mvp.XActivity;
import com.android.edbluetoothproject.com.android.utils.CommonUtility;
import com.android.edbluetoothproject.com.android.viewdatas.bean.AnalyseInfoBean;
import com.android.edbluetoothproject.com.android.viewmines.beans.DiseaseInforMationSaveBean;

import java.util.List;

public class AnalyseActivity extends XActivity {
    @BindView(R.id.wv_webview)
    AnalyseView analyseView;
    @BindView(R.id.tv_analyse_refershData)
    TextView refershDataView;
    private DaoUtilsStore _Store;
    private CommonDaoUtils<MineInfoBean> mineInfoBeanDaoCommonDaoUtils;
    private List<MineInfoBean> listInfo;
    private String chartJsonStr=null;
    @Override
    public void initData(Bundle savedInstanceState) {
        //获取数据库操作工具
        _Store = DaoUtilsStore.getInstance();
        mineInfoBeanDaoCommonDaoUtils = _Store.getMineInfoBeanDaoUtils();
        // Stays null when the intent lacks this extra; AnalyseView then hands the script the
        // string 'null'.
        chartJsonStr = getIntent().getStringExtra("chartDataJsonStr");

        analyseView.setWebChromeClient(new WebChromeClient());
        analyseView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                //加载个人信息数据
                analyseView.refershInfo(getInfoData(),chartJsonStr);
                //加载折线图
                analyseView.loadEchartsData(chartJsonStr);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }
        });
    }

    @OnClick({R.id.iv_analyse_back, R.id.tv_analyse_refershData})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_analyse_back:
                finish();
                break;
            case R.id.tv_analyse_refershData:
                // Re-queries the database, so profile edits made since the page loaded are shown;
                // the chart JSON is unchanged.
                analyseView.refershInfo(getInfoData(),chartJsonStr);
                break;
        }
    }

    /**
     * Builds the page's profile JSON from the first row of queryAll and ignores any further rows.
     * With no rows, it returns blank age, height and weight with the default sex, so the page
     * still gets an object.
     */
    public String getInfoData() {
        listInfo = mineInfoBeanDaoCommonDaoUtils.queryAll();
        if (listInfo.size() > 0) {
            MineInfoBean mineInfo = listInfo.get(0);
            AnalyseInfoBean infoBean = new AnalyseInfoBean();
            // The chronic-symptom flags are stored as one JSON string and are copied field by
            // field.
            DiseaseInforMationSaveBean infoMationSaveBean = JSON.parseObject(mineInfo.getMIChronicSymptomsJson(), DiseaseInforMationSaveBean.class);
            infoBean.setTangniaoBing(infoMationSaveBean.getTang());
            infoBean.setGaoxuezhi(infoMationSaveBean.getXueZhi());
            infoBean.setQianliexian(infoMationSaveBean.getQianLieXian());
            infoBean.setGaoxueya(infoMationSaveBean.getXueYa());
            infoBean.setXiyan(infoMationSaveBean.getXiYan());
            infoBean.setHejiu(infoMationSaveBean.getXuJiu());
            infoBean.setJingshen(infoMationSaveBean.getJingShen());
            String birthdayStr = mineInfo.getMIBirthday();
            // Any exception while parsing the birthday or computing the age yields 保密 instead of
            // aborting the whole profile.
            try {
                infoBean.setAge(CommonUtility.UIUtility.formatString(CommonUtility.UIUtility.getAge(CommonUtility.UIUtility.parse(birthdayStr))));
            } catch (Exception e) {
                e.printStackTrace();
                infoBean.setAge("保密");
            }
            //把 cm 去掉
            infoBean.setHeight(mineInfo.getMIHeight().substring(0, mineInfo.getMIHeight().length() - 2));
            infoBean.setWeight(mineInfo.getMIWeight());
            //性别 默认 男
            infoBean.setSexy("男");
            return JSON.toJSONString(infoBean);
        } else {
            AnalyseInfoBean infoBean = new AnalyseInfoBean();
            infoBean.setAge("");
            infoBean.setHeight("");
            infoBean.setWeight("");
            infoBean.setSexy("男");
            return JSON.toJSONString(infoBean);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_analyse;
    }

    @Override
    public Object newP() {
        return null;
    }

}
