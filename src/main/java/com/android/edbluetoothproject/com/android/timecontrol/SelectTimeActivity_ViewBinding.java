/*
 * Connects SelectTimeActivity's annotated fields and click handler to the views in its layout. The
 * constructor looks up each required view by id, casts it and stores it in the activity's field.
 * For the two title views it also installs a debouncing listener that forwards to onClick, and it
 * keeps those views so unbind can detach the listeners. unbind clears every field it set and may
 * be called only once.
 */
package com.android.edbluetoothproject.com.android.timecontrol;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.edbluetoothproject.R;

public class SelectTimeActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind and null afterwards, which is how a second unbind is detected.
     */
    private SelectTimeActivity target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View titleLeftView;

    private View titleRightView;

    @UiThread
    public SelectTimeActivity_ViewBinding(SelectTimeActivity target) {
        // Uses the window's decor view as the search root, so every bound view must be in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectTimeActivity_ViewBinding(final SelectTimeActivity target, View source) {
        this.target = target;

        View view;
        // Fails with the given description if the id is absent from source, so a layout without
        // the view breaks at bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.tv_title_left, "field 'tvTitleLeft' and method 'onClick'");
        target.tvTitleLeft = Utils.castView(view, R.id.tv_title_left, "field 'tvTitleLeft'", TextView.class);
        titleLeftView = view;
        // Debouncing drops rapid repeat taps, so one double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_right, "field 'tvTitleRight' and method 'onClick'");
        target.tvTitleRight = Utils.castView(view, R.id.tv_title_right, "field 'tvTitleRight'", TextView.class);
        titleRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three views get no listener, so unbind only clears their fields.
        target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_startime, "field 'tvStartTime'", TextView.class);
        target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_endtime, "field 'tvEndTime'", TextView.class);
        target.calendarview = Utils.findRequiredViewAsType(source, R.id.calendarview, "field 'calendarview'", CalendarView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectTimeActivity target = this.target;
        // Calling unbind twice throws here because target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitleLeft = null;
        target.tvTitleRight = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.calendarview = null;

        // Removing the listeners stops later clicks from reaching the released activity.
        titleLeftView.setOnClickListener(null);
        titleLeftView = null;
        titleRightView.setOnClickListener(null);
        titleRightView = null;
    }
}
