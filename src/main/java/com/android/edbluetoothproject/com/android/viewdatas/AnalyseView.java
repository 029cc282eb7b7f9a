/*
 * WebView that enables JavaScript and DOM storage on construction and loads the bundled
 * patientInfo.html asset. The two public methods call that page's refreshInfo and loadEcharts
 * functions by loading javascript: URLs, so callers should wait until the page has finished
 * loading. Each string argument is escaped into a single-quoted JavaScript literal.
 */
package com.android.edbluetoothproject.com.android.viewdatas;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AnalyseView extends WebView {
    public AnalyseView(Context context) {
        this(context, null);
    }

    public AnalyseView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnalyseView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void init() {
        WebSettings webSettings = getSettings();
        //支持js交互
        webSettings.setJavaScriptEnabled(true);
        //开启Dom
        webSettings.setDomStorageEnabled(true);
        //database设置可用
        webSettings.setDatabaseEnabled(true);
        //开启窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //不支持缩放
        webSettings.setSupportZoom(false);
        webSettings.setDisplayZoomControls(false);
        //允许访问assets资源
        webSettings.setAllowFileAccessFromFileURLs(true);
        loadData("", "text/html", "UTF-8");
        loadUrl("file:///android_asset/patientInfo.html");
    }
    public void refershInfo(String info,String chatInfo){
        loadUrl("javascript:refreshInfo('" + escapeJs(info) + "','"+escapeJs(chatInfo)+"')");
    }
    public void loadEchartsData(String dataJsonStr) {
        loadUrl("javascript:loadEcharts('" + escapeJs(dataJsonStr) + "')");
    }

    // 转义后放入单引号 js 字符串，防止数据中的引号和反斜杠破坏脚本
    private static String escapeJs(String value) {
        if (value == null) {
            return "null";
        }
        // Backslashes are doubled first so the ones added before quotes aren't doubled again; for
        // example, it's\ becomes it\'s\\.
        return value.replace("\\", "\\\\").replace("'", "\\'");
    }
}
