/*
 * A WebView that sets itself up on construction to run JavaScript, with DOM storage, database and
 * file-URL access on and zoom off, then loads a chart page from the app assets; refreshEchartsData
 * later hands chart options to that page as a JSON string.
 */
package com.android.edbluetoothproject.com.android.viewdatas;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 自定义webview
 */
public class EchartsView extends WebView {

    /**
     * Both shorter constructors delegate to the three-argument one, so init runs exactly once
     * whichever is used.
     */
    public EchartsView(Context context) {
        this(context, null);
    }

    public EchartsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EchartsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings mSettings = getSettings();
        mSettings.setJavaScriptEnabled(true);
        mSettings.setDomStorageEnabled(true);
        mSettings.setDatabaseEnabled(true);
        mSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mSettings.setSupportZoom(false);
        mSettings.setDisplayZoomControls(false);
        mSettings.setAllowFileAccessFromFileURLs(true);
        loadData("", "text/html", "UTF-8");
        this.loadUrl("file:///android_asset/echarts.html");
    }

    /**
     * 通过js刷新echart上得数据
     *
     * @param optionJsonString 图表数据的JSON字符串
     */
    public void refreshEchartsData(String optionJsonString) {
        // Calls the page's loadEcharts with the JSON wrapped in single quotes, e.g. {"a":1} runs
        // loadEcharts('{"a":1}').
        this.loadUrl("javascript:loadEcharts('" + optionJsonString + "')");
    }
}
