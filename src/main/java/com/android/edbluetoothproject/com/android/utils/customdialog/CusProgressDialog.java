/*
 * Wraps the platform progress dialog so callers can open a horizontal, modal progress bar with one
 * showMethod call and close it with dismissMethod. The constructors only forward to the base
 * class.
 */
package com.android.edbluetoothproject.com.android.utils.customdialog;

import android.app.ProgressDialog;
import android.content.Context;

import com.android.edbluetoothproject.com.android.utils.CommonUtility;

public class CusProgressDialog extends ProgressDialog {

    public CusProgressDialog(Context context) {
        super(context);
    }

    public CusProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    // Horizontal, non-cancelable progress dialog; falls back to a default title when none is given
    public void showMethod(String mTitle) {
        setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        // Progress values set later are measured against a maximum of 120, so the bar fills only
        // when progress reaches 120.
        setMax(120);
        if (CommonUtility.Utility.isNull(mTitle)) {
            setTitle("正在校准中......");
        } else {
            setTitle(mTitle);
        }
        setProgressNumberFormat("");
        show();
    }

    public void dismissMethod() {
        dismiss();
    }


}
