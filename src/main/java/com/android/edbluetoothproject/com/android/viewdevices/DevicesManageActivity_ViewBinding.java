/*
 * Binds DevicesManageActivity's annotated fields to the views in its layout and forwards clicks on
 * the add button and back arrow to its onClick. The one-argument constructor searches from the
 * window's decor view; the lookup throws for any required view that is missing. unbind clears the
 * fields and click listeners and may be called only once.
 */
package com.android.edbluetoothproject.com.android.viewdevices;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.edbluetoothproject.R;

public class DevicesManageActivity_ViewBinding implements Unbinder {
  private DevicesManageActivity target;

  private View addDevicesBtnClickView;

  private View backClickView;

  @UiThread
  public DevicesManageActivity_ViewBinding(DevicesManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DevicesManageActivity_ViewBinding(final DevicesManageActivity target, View source) {
    this.target = target;

    View view;
    // The view is both cast into the activity's field and kept in addDevicesBtnClickView, so
    // unbind can later remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_devicesadd_addbtn, "field 'addDevicesBtn' and method 'onClick'");
    target.addDevicesBtn = Utils.castView(view, R.id.tv_devicesadd_addbtn, "field 'addDevicesBtn'", TextView.class);
    addDevicesBtnClickView = view;
    // DebouncingOnClickListener ignores taps that come too close after the previous one before
    // calling doClick, which passes the view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_basetopview_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.iv_basetopview_back, "field 'imgBack'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two views get no click handling, so only their fields are set.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_basetopview_title, "field 'tvTitle'", TextView.class);
    target.rvBluetoothmanageList = Utils.findRequiredViewAsType(source, R.id.rv_bluetoothmanage_list, "field 'rvBluetoothmanageList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevicesManageActivity target = this.target;
    // A second unbind finds target already null and throws, since the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addDevicesBtn = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.rvBluetoothmanageList = null;

    // Listeners are removed so the views no longer point back to the activity.
    addDevicesBtnClickView.setOnClickListener(null);
    addDevicesBtnClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
