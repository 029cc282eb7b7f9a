/*
 * Wires ServicesActivity's views by hand. It looks up the two text buttons and the web view by id,
 * casts them into the activity's fields, and routes clicks on both buttons to the activity's
 * onClick. The one-argument constructor searches from the window's decor view, so it needs the
 * activity's content to be set already. unbind reverses this work once, and a second call throws.
 */
package com.android.edbluetoothproject;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.edbluetoothproject.com.android.widget.webview.X5WebView;

public class ServicesActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it is null once unbind has run.
   */
  private ServicesActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  private View viewExit;

  private View viewAgree;

  @UiThread
  public ServicesActivity_ViewBinding(ServicesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServicesActivity_ViewBinding(final ServicesActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and the description names the field and
    // method in the error.
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'txtExit' and method 'onClick'");
    target.txtExit = Utils.castView(view, R.id.tv_exit, "field 'txtExit'", TextView.class);
    viewExit = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'txtAgree' and method 'onClick'");
    target.txtAgree = Utils.castView(view, R.id.tv_agree, "field 'txtAgree'", TextView.class);
    viewAgree = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_webview, "field 'webView'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicesActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtExit = null;
    target.txtAgree = null;
    target.webView = null;

    viewExit.setOnClickListener(null);
    viewExit = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
  }
}
