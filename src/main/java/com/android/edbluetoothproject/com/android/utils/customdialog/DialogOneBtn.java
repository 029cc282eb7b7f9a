/*
 * Shows a single-button message dialog from the one-button layout. Its only press area calls
 * okClick on the given DialogClickListener, and cancelClick is never called here. Views are found
 * in onCreate, which runs on the first show, so both show overloads call super.show before setting
 * text. The full overload can also set the title and both label views, while the short one only
 * replaces the message.
 */
package com.android.edbluetoothproject.com.android.utils.customdialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.edbluetoothproject.R;
import com.android.edbluetoothproject.com.android.utils.CommonUtility;

public class DialogOneBtn extends Dialog {

    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_left;
    private TextView tv_right;

    private LinearLayout mLinearContentBg;


    private LinearLayout btn_confirm;

    private DialogClickListener mListener;
    private Context _context;

    public DialogOneBtn(Context context, DialogClickListener l) {
        super(context, R.style.dialog_style);
        mListener = l;
        _context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_onebtn);
        mLinearContentBg = (LinearLayout) findViewById(R.id.linearContentBg);
        tv_content = (TextView) findViewById(R.id.msg_content);
        tv_title = (TextView) findViewById(R.id.msg_title);
        btn_confirm = (LinearLayout) findViewById(R.id.msg_positive);
        // Both label views are looked up even though only one press area is wired, so the full
        // show overload can still set either label.
        tv_left = (TextView) findViewById(R.id.tv_left);
        tv_right = (TextView) findViewById(R.id.tv_right);

        btn_confirm.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.okClick();
            }
        });
    }

    public void show(String mTitle, String mContent, String mRightContent, String mLeftContent, boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        // Required first: until this first show runs onCreate, every view field is null.
        super.show();
        if (!TextUtils.isEmpty(mContent)) {
            tv_content.setText(mContent);
            // If isNull accepts the title, the title row is hidden and the content background
            // becomes the fillet_top_white drawable; any other title is shown on a white colour.
            // Neither happens when the content is empty.
            if (CommonUtility.Utility.isNull(mTitle)) {
                tv_title.setText(mTitle);
                tv_title.setVisibility(View.GONE);
                mLinearContentBg.setBackgroundDrawable(_context.getResources().getDrawable(R.drawable.fillet_top_white));
            } else {
                tv_title.setText(mTitle);
                tv_title.setVisibility(View.VISIBLE);
                mLinearContentBg.setBackgroundColor(_context.getResources().getColor(R.color.color_white));
            }
        }

        // A null or empty label keeps its earlier text, so a reused instance shows the last labels
        // it was given.
        if (!TextUtils.isEmpty(mRightContent)) {
            tv_right.setText(mRightContent);
        }
        if (!TextUtils.isEmpty(mLeftContent)) {
            tv_left.setText(mLeftContent);
        }
    }


    public void show(String mContent, boolean cancelable) {
        setCanceledOnTouchOutside(cancelable);
        super.show();
        if (!TextUtils.isEmpty(mContent)) {
            tv_content.setText(mContent);
        }
    }
}
