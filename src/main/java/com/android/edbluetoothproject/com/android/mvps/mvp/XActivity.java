/*
 * Base activity with a fixed start-up order: set the layout from getLayoutId, bind views with
 * ButterKnife, register with the application, then call initData, so bound views are ready inside
 * initData. onDestroy undoes these steps. It unbinds the views, unregisters from the bus when
 * useEventBus returns true, and removes the activity from the application's stack by its simple
 * class name.
 */
package com.android.edbluetoothproject.com.android.mvps.mvp;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.android.edbluetoothproject.com.android.base.EdApplication;
import com.android.edbluetoothproject.com.android.mvps.event.BusProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 所有页面的基类：设置布局、绑定控件、登记到 EdApplication，然后 initData
 */
public abstract class XActivity extends FragmentActivity {

    protected Activity context;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        EdApplication.getInstance().putActivity(this);
        initData(savedInstanceState);
    }

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    public abstract Object newP();

    /** 返回 true 时销毁时自动注销总线订阅 */
    public boolean useEventBus() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        if (useEventBus()) {
            BusProvider.getBus().unregister(this);
        }
        EdApplication.getInstance().removeActivityFromStack(getClass().getSimpleName());
    }
}
