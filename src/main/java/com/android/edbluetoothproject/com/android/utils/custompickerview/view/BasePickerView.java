/*
 * Builds the shared picker frame, a cancel/title/submit bar above a wheel area, from
 * PickerOptions, then either wraps it in a Dialog or keeps it as an overlay for the hosting
 * Activity. Subclasses add their wheels to wheelsLayout after super() returns and implement
 * returnData. Submit calls returnData before dismiss, while cancel only dismisses. show and
 * dismiss take the dialog or overlay path depending on whether mDialog was created.
 */
package com.android.edbluetoothproject.com.android.utils.custompickerview.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.edbluetoothproject.R;
import com.android.edbluetoothproject.com.android.utils.custompickerview.configure.PickerOptions;

/**
 * 选择器公共部分: 顶栏(取消/标题/确定)和滚轮区; isDialog 时放进 Dialog, 否则盖在 Activity 底部
 */
public abstract class BasePickerView implements View.OnClickListener {
    protected final PickerOptions options;
    protected final Context context;
    // 滚轮放在这里
    protected final LinearLayout wheelsLayout;
    /**
     * Outer FrameLayout holding the inflated layout; in overlay mode it is also the dimmed,
     * clickable background.
     */
    private final FrameLayout rootView;
    private final ViewGroup contentContainer;
    /**
     * Non-null only when options.isDialog was true at construction.
     */
    private Dialog mDialog;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        this.context = options.context;
        rootView = new FrameLayout(context);
        LayoutInflater.from(context).inflate(R.layout.pickerview_layout, rootView, true);
        contentContainer = rootView.findViewById(R.id.ll_picker_content);
        wheelsLayout = rootView.findViewById(R.id.ll_picker_wheels);
        wheelsLayout.setBackgroundColor(options.bgColorWheel);
        rootView.findViewById(R.id.rl_picker_topbar).setBackgroundColor(options.bgColorTitle);
        TextView tvCancel = rootView.findViewById(R.id.tv_picker_cancel);
        TextView tvSubmit = rootView.findViewById(R.id.tv_picker_submit);
        TextView tvTitle = rootView.findViewById(R.id.tv_picker_title);
        tvCancel.setText(options.textContentCancel);
        tvCancel.setTextColor(options.textColorCancel);
        tvCancel.setOnClickListener(this);
        tvSubmit.setText(options.textContentSubmit);
        tvSubmit.setTextColor(options.textColorSubmit);
        tvSubmit.setOnClickListener(this);
        tvTitle.setText(options.textContentTitle);
        tvTitle.setTextColor(options.textColorTitle);
        tvTitle.setTextSize(options.textSizeTitle);
        if (options.isDialog) {
            mDialog = new Dialog(context, R.style.dialog_style);
            mDialog.setCanceledOnTouchOutside(options.outSideCancelable);
            mDialog.setContentView(rootView);
        } else {
            // 半透明遮罩, 点在选择器外部时按设置关闭
            rootView.setBackgroundColor(0x60000000);
            // outSideCancelable is read at click time, so changing it on the options later still
            // takes effect.
            rootView.setOnClickListener(v -> {
                if (options.outSideCancelable) {
                    dismiss();
                }
            });
            // Makes the picker itself consume taps, so touches on the bar or wheels do not fall
            // through to rootView's listener and dismiss the overlay.
            contentContainer.setClickable(true);
        }
    }

    @Override
    public void onClick(View v) {
        // Submit reports the selection first, so the listener sees the wheels before the picker
        // closes; cancel just dismisses.
        if (v.getId() == R.id.tv_picker_submit) {
            returnData(v);
        }
        dismiss();
    }

    // 确定: 把选中结果交给监听
    protected abstract void returnData(View v);

    public void show() {
        if (mDialog != null) {
            mDialog.show();
        } else if (rootView.getParent() == null) {
            ViewGroup contentView = ((Activity) context).getWindow().getDecorView().findViewById(android.R.id.content);
            contentView.addView(rootView);
        }
    }

    public void dismiss() {
        if (mDialog != null) {
            mDialog.dismiss();
        } else if (rootView.getParent() != null) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }

    // isDialog(true) 时的对话框, 否则为 null
    public Dialog getDialog() {
        return mDialog;
    }

    // 选择器本身(父布局是 FrameLayout)
    public ViewGroup getDialogContainerLayout() {
        return contentContainer;
    }
}
