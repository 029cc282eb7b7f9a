/*
 * Connects BluetoothSearchListActivity's fields to views from its layout, sends clicks on three of
 * them to the activity's onClick, and undoes all of this in unbind. Each lookup throws an
 * exception naming the field if the view is missing or of another type. The three clickable views
 * are kept in their own fields so unbind can remove their listeners after the activity's fields
 * are cleared.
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

/**
 * Binds BluetoothSearchListActivity's views; back, commit and refresh go to its onClick.
 */
public class BluetoothSearchListActivity_ViewBinding implements Unbinder {
  private BluetoothSearchListActivity target;

  private View backView;

  private View refshView;

  private View commitView;

  @UiThread
  public BluetoothSearchListActivity_ViewBinding(BluetoothSearchListActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BluetoothSearchListActivity_ViewBinding(final BluetoothSearchListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_basetopview_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.iv_basetopview_back, "field 'imgBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handling are only looked up and cast, with no reference kept here.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_basetopview_title, "field 'tvTitle'", TextView.class);
    target.dataListView = Utils.findRequiredViewAsType(source, R.id.rv_bluetoothlist_datalist, "field 'dataListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_deviceslist_refsh, "field 'devicesRefsh' and method 'onClick'");
    target.devicesRefsh = Utils.castView(view, R.id.tv_deviceslist_refsh, "field 'devicesRefsh'", TextView.class);
    refshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_deviceslist_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_deviceslist_commit, "field 'tvCommit'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BluetoothSearchListActivity target = this.target;
    // A second unbind throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.dataListView = null;
    target.devicesRefsh = null;
    target.tvCommit = null;

    // Removing the listeners stops these views from calling back into the released activity.
    backView.setOnClickListener(null);
    backView = null;
    refshView.setOnClickListener(null);
    refshView = null;
    commitView.setOnClickListener(null);
    commitView = null;
  }
}
