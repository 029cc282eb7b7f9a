/*
 * Shows a short message in a dialog styled with ToastDialog, with no buttons or listener. The text
 * view is found in onCreate, so show calls super.show before setting text. A null or empty message
 * keeps whatever text the view already holds.
 */
package com.android.edbluetoothproject.com.android.utils.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.android.edbluetoothproject.R;

public class DialogToast extends Dialog {

    private TextView tv_title;
    private Context _context;

    public DialogToast(Context context) {
        super(context, R.style.ToastDialog);
        _context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_toast);
        tv_title = (TextView) findViewById(R.id.tv_dialogtoast_title);
    }


    public void show(String mContent, boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        super.show();
        if (!TextUtils.isEmpty(mContent)) {
            tv_title.setText(mContent);
        }
    }
}
