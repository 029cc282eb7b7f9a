/*
 * Base class for dialogs pinned to the bottom of the screen. Subclasses give the layout, bind its
 * views, and choose the dim level and whether an outside touch closes the dialog. onCreate sets a
 * style with no title, and onCreateView applies the outside-touch rule and inflates the layout.
 * Once the window exists, onStart makes it transparent, full width and content height, aligns it
 * to the bottom, and adds a slide animation.
 */
package com.android.edbluetoothproject.com.android.utils.custombottomdialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.android.edbluetoothproject.R;

/**
 * 底部弹窗基类: 子类给出布局并绑定控件, 弹窗贴屏幕底部、占满宽度
 */
public abstract class BaseBottomDialog extends DialogFragment {
    private static final String TAG = "base_bottom_dialog";

    public abstract int getLayoutRes();

    public abstract void bindView(View v);

    // 背景变暗程度 0..1
    public abstract float getDimAmount();

    // 点击弹窗外部是否关闭
    public abstract boolean getCancelOutside();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the style to take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_style);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setCanceledOnTouchOutside(getCancelOutside());
        View v = inflater.inflate(getLayoutRes(), container, false);
        bindView(v);
        return v;
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        // A transparent background lets the layout's own shape show instead of the default dialog
        // frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setWindowAnimations(R.style.picker_view_slide_anim);
        WindowManager.LayoutParams params = window.getAttributes();
        params.dimAmount = getDimAmount();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;
        window.setAttributes(params);
    }

    public void show(FragmentManager fragmentManager) {
        // Uses the same fixed tag for every subclass.
        show(fragmentManager, TAG);
    }
}
