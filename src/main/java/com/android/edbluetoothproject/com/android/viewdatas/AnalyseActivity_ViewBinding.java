/*
 * Binds AnalyseActivity's views and clicks in the ButterKnife manner. The constructor finds the
 * web view and the refresh text in the source view, assigns them to the activity's fields, and
 * sends clicks on the refresh text and back icon to the activity's onClick through debouncing
 * listeners. The clicked views are kept so unbind can detach their listeners and clear every
 * reference. A second unbind throws.
 */
package com.android.edbluetoothproject.com.android.viewdatas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.edbluetoothproject.R;

public class AnalyseActivity_ViewBinding implements Unbinder {
  private AnalyseActivity target;

  private View view2131231116;

  private View view2131230890;

  @UiThread
  public AnalyseActivity_ViewBinding(AnalyseActivity target) {
    // Uses the window's decor view as the lookup root, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnalyseActivity_ViewBinding(final AnalyseActivity target, View source) {
    this.target = target;

    View view;
    target.analyseView = Utils.findRequiredViewAsType(source, R.id.wv_webview, "field 'analyseView'", AnalyseView.class);
    view = Utils.findRequiredView(source, R.id.tv_analyse_refershData, "field 'refershDataView' and method 'onClick'");
    target.refershDataView = Utils.castView(view, R.id.tv_analyse_refershData, "field 'refershDataView'", TextView.class);
    view2131231116 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_analyse_back, "method 'onClick'");
    view2131230890 = view;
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
    AnalyseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.analyseView = null;
    target.refershDataView = null;

    view2131231116.setOnClickListener(null);
    view2131231116 = null;
    view2131230890.setOnClickListener(null);
    view2131230890 = null;
  }
}
