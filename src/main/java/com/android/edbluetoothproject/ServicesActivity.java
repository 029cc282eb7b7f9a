/*
 * Shows the service agreement page in a web view and waits for the user to accept or leave.
 * Accepting stores a true flag under a shared-preferences key and closes only this screen. Exiting
 * asks the application object to finish every activity it has registered.
 */
package com.android.edbluetoothproject;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.edbluetoothproject.com.android.base.EdApplication;
import com.android.edbluetoothproject.com.android.base.WriteConstants;
import com.android.edbluetoothproject.com.android.mvps.mvp.XActivity;
import com.android.edbluetoothproject.com.android.utils.BaseConstants;
import com.android.edbluetoothproject.com.android.utils.CommonUtility;
import com.android.edbluetoothproject.com.android.widget.webview.X5WebView;

public class ServicesActivity extends XActivity {

    @BindView(R.id.tv_exit) TextView txtExit;
    @BindView(R.id.tv_agree) TextView txtAgree;
    @BindView(R.id.wv_webview) X5WebView webView;

    @Override
    public Object newP() {
        // Returns null because this screen needs no presenter.
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The agreement page comes from a fixed address constant, not from the intent.
        webView.loadUrl(WriteConstants.serviceAgreementPath);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_services;
    }

    @OnClick({R.id.tv_agree, R.id.tv_exit})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_agree:
                // The flag is written before finish(), and only this screen closes, so the screen
                // beneath it becomes visible again.
                CommonUtility.SharedPreferencesUtility.put(context, BaseConstants.SHARE_SERVICES_KEY, true);
                finish();
                break;
            case R.id.tv_exit:
                // Exit closes every registered activity and stores nothing, so the agreement flag
                // keeps its old value.
                EdApplication.getInstance().finishAll();
                break;
            default:
                break;

        }
    }
}
