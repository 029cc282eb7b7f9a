/*
 * Shows a web page inside the app: initData sets the title from the WKey extra, makes the back
 * arrow finish the activity, and loads the URL from the WValue extra into the X5WebView of
 * activity_webviews.
 */
package com.android.edbluetoothproject.com.android.viewmines;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.android.edbluetoothproject.R;
import com.android.edbluetoothproject.com.android.mvps.mvp.XActivity;
import com.android.edbluetoothproject.com.android.widget.webview.X5WebView;

/**
 * 网页：显示 WValue 的地址（WKey 为来源：2 设备详情，4 帮助文章）
 */
public class WebViewsActivity extends XActivity {

    @Override
    public void initData(Bundle savedInstanceState) {
        TextView tvTitle = findViewById(R.id.tv_basetopview_title);
        // Only WKey "2" gives the device-details title; any other value, or no extra at all, shows
        // the help title, because "2".equals(null) is false.
        tvTitle.setText("2".equals(getIntent().getStringExtra("WKey")) ? "设备详情" : "帮助支持");
        findViewById(R.id.iv_basetopview_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        X5WebView webView = findViewById(R.id.wv_webview);
        webView.loadUrl(getIntent().getStringExtra("WValue"));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webviews;
    }

    @Override
    public Object newP() {
        // Returns no presenter; all the work of this page is done in initData.
        return null;
    }
}
