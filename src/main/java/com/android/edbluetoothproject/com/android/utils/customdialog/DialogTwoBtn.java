/*
 * Shows a general two-button confirm dialog from the shared two-button layout and reports presses
 * to a DialogClickListener: the confirm area calls okClick and the cancel area calls cancelClick.
 * Views are found in onCreate, which runs on the first show, so each show overload calls
 * super.show before writing text. The full overload can set the title, message and both labels.
 * The shorter one sets the message and labels but leaves the title row untouched.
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

public class DialogTwoBtn extends Dialog {

    private TextView tv_title;
    private TextView tv_content;
    private TextView tv_left;
    private TextView tv_right;

    private LinearLayout mLinearContentBg;
    private LinearLayout btn_confirm;
    private LinearLayout btn_cancel;

    /**
     * Called on every press; the handlers never dismiss the dialog, so the listener must close it.
     */
    private DialogClickListener mListener;
    private Context _context;

    public DialogTwoBtn(Context context, DialogClickListener l) {
        super(context, R.style.dialog_style);
        mListener = l;
        _context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_twobtn);
        mLinearContentBg = (LinearLayout) findViewById(R.id.linearContentBg);
        tv_content = (TextView) findViewById(R.id.msg_content);
        tv_title = (TextView) findViewById(R.id.msg_title);
        btn_confirm = (LinearLayout) findViewById(R.id.msg_positive);
        btn_cancel = (LinearLayout) findViewById(R.id.msg_cancel);
        tv_left = (TextView) findViewById(R.id.tv_left);
        tv_right = (TextView) findViewById(R.id.tv_right);

        btn_confirm.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.okClick();
            }
        });
        btn_cancel.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.cancelClick();
            }
        });
    }

    public void show(String mTitle, String mContent, String mRightContent, String mLeftContent, boolean cancelable) {
        // Only controls touches outside the window. Passing false does not turn off cancelling by
        // the back key, which Dialog allows by default.
        setCanceledOnTouchOutside(cancelable);
        // Must come before the setText calls, because onCreate only fills the view fields during
        // the first show.
        super.show();
        if (!TextUtils.isEmpty(mContent)) {
            tv_content.setText(mContent);
            // Runs only with non-empty content. If isNull accepts the title, the title row is
            // hidden and the fillet_top_white drawable replaces the white background used when a
            // title is shown.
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

        // Null or empty labels leave the earlier text unchanged, so a reused dialog keeps its last
        // labels.
        if (!TextUtils.isEmpty(mRightContent)) {
            tv_right.setText(mRightContent);
        }
        if (!TextUtils.isEmpty(mLeftContent)) {
            tv_left.setText(mLeftContent);
        }
    }


    public void show(String mContent, boolean cancelable, String mRightContent, String mLeftContent) {
        setCanceledOnTouchOutside(cancelable);
        super.show();
        if (!TextUtils.isEmpty(mContent)) {
            tv_content.setText(mContent);
        }
        // Labels here pass through isNull instead of TextUtils.isEmpty, so what counts as missing
        // follows that helper.
        if (!CommonUtility.Utility.isNull(mRightContent)) {
            tv_right.setText(mRightContent);
        }
        if (!CommonUtility.Utility.isNull(mLeftContent)) {
            tv_left.setText(mLeftContent);
        }
    }
}
