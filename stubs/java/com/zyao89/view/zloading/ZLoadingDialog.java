package com.zyao89.view.zloading;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Replacement for ZLoadingDialog (no registry serves it): a dialog with a spinning ProgressBar and a
 * hint text below it, in the colours and background the chained setters give.
 */
public class ZLoadingDialog extends Dialog {

    private final LinearLayout content;
    private final ProgressBar progressBar;
    private final TextView hintView;

    public ZLoadingDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(20);
        content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(pad, pad, pad, pad);
        progressBar = new ProgressBar(context);
        progressBar.setIndeterminate(true);
        hintView = new TextView(context);
        hintView.setGravity(Gravity.CENTER);
        hintView.setPadding(0, dp(10), 0, 0);
        content.addView(progressBar, new LinearLayout.LayoutParams(dp(48), dp(48)));
        content.addView(hintView, new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setDialogBackgroundColor(Color.DKGRAY);
        setContentView(content);
        // 窗口透明, 只显示圆角背景
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getContext().getResources().getDisplayMetrics());
    }

    /** ROTATE_CIRCLE, the only type, is the spinning ProgressBar. */
    public ZLoadingDialog setLoadingBuilder(Z_TYPE type) {
        return this;
    }

    public ZLoadingDialog setLoadingColor(int color) {
        progressBar.setIndeterminateTintList(ColorStateList.valueOf(color));
        return this;
    }

    public ZLoadingDialog setHintText(String text) {
        hintView.setText(text);
        return this;
    }

    public ZLoadingDialog setHintTextSize(float sp) {
        hintView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public ZLoadingDialog setHintTextColor(int color) {
        hintView.setTextColor(color);
        return this;
    }

    /** Speed factor of the animation: the plain ProgressBar keeps its own speed. */
    public ZLoadingDialog setDurationTime(double percent) {
        return this;
    }

    public ZLoadingDialog setDialogBackgroundColor(int color) {
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(color);
        bg.setCornerRadius(dp(8));
        content.setBackground(bg);
        return this;
    }
}
