/*
 * Wires the activity's views to its fields and routes clicks on the back icon and the right title
 * to DataUploadActivity.onClick; unbind releases them again. The one-argument constructor uses the
 * window's decor view as the search root, so it must run after the content view is set.
 */
package com.android.edbluetoothproject.com.android.viewdatas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.edbluetoothproject.R;
import com.android.edbluetoothproject.com.android.utils.customcalendar.ClendarView;

public class DataUploadActivity_ViewBinding implements Unbinder {
  private DataUploadActivity target;

  private View backClickView;
  private View rightTitleClickView;

  @UiThread
  public DataUploadActivity_ViewBinding(DataUploadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataUploadActivity_ViewBinding(final DataUploadActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with a message naming the field and method if the layout lacks the
    // view. The view is kept so unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_basetopview_back, "field 'backView' and method 'onClick'");
    target.backView = Utils.castView(view, R.id.iv_basetopview_back, "field 'backView'", ImageView.class);
    backClickView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely, so rapid taps reach
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleView = Utils.findRequiredViewAsType(source, R.id.tv_basetopview_title, "field 'titleView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_basetopview_righttitle, "field 'tightTitleView' and method 'onClick'");
    target.tightTitleView = Utils.castView(view, R.id.tv_basetopview_righttitle, "field 'tightTitleView'", TextView.class);
    rightTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", ClendarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataUploadActivity target = this.target;
    // Calling unbind a second time throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backView = null;
    target.titleView = null;
    target.tightTitleView = null;
    target.mCalendarView = null;

    // Removing the listeners stops the views from referring back to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    rightTitleClickView.setOnClickListener(null);
    rightTitleClickView = null;
  }
}
