/*
 * Binds MineHelpActivity's annotated fields to views found under a root view and routes the back
 * icon's clicks to its onClick method. unbind later clears those fields and the listener. The
 * one-argument constructor uses the window's decor view as the root.
 */
package com.android.edbluetoothproject.com.android.viewmines;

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

public class MineHelpActivity_ViewBinding implements Unbinder {
  private MineHelpActivity target;

  private View  backView;

  @UiThread
  public MineHelpActivity_ViewBinding(MineHelpActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineHelpActivity_ViewBinding(final MineHelpActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and its message names the field and method
    // given in the string.
    view = Utils.findRequiredView(source, R.id.iv_basetopview_back, "field 'imgBack' and method 'onClick'");
    target.imgBack = Utils.castView(view, R.id.iv_basetopview_back, "field 'imgBack'", ImageView.class);
    // The view is kept so that unbind can remove its click listener after the target's fields are
    // cleared.
    backView = view;
    // ButterKnife's debouncing listener filters rapid repeat taps before forwarding to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_basetopview_title, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rv_mininfo_help, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineHelpActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBack = null;
    target.tvTitle = null;
    target.recyclerView = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
