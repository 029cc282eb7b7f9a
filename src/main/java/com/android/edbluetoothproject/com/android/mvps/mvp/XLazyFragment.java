/*
 * Base fragment. onAttach keeps the host activity, onCreateView inflates the layout and binds
 * views, and onViewCreated then calls initData once the view exists. Views are unbound in
 * onDestroyView, and the bus subscription is dropped in onDestroy when useEventBus returns true.
 * It also gives subclasses a click debounce check.
 */
package com.android.edbluetoothproject.com.android.mvps.mvp;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.edbluetoothproject.com.android.mvps.event.BusProvider;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Fragment 基类：加载布局、绑定控件，然后 initData
 */
public abstract class XLazyFragment extends Fragment {

    // 两次点击的最短间隔
    private static final long MIN_CLICK_DELAY_TIME = 500;

    protected Activity context;
    private Unbinder unbinder;
    // 初值让第一次点击总能通过
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onAttach(Context ctx) {
        super.onAttach(ctx);
        // The cast assumes the host is an Activity; any other Context type throws
        // ClassCastException.
        context = (Activity) ctx;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        // Bound before onViewCreated runs, so initData can use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initData(savedInstanceState);
    }

    public abstract int getLayoutId();

    public abstract void initData(Bundle savedInstanceState);

    public abstract Object newP();

    public boolean useEventBus() {
        return false;
    }

    /**
     * 防止连续点击：间隔足够时返回 true（接受这次点击）
     */
    public boolean isClickAllowed() {
        // elapsedRealtime does not change when the wall clock is reset. Example: clicks at 1000 ms
        // and 1300 ms give 300 < 500, so the second is rejected and lastClickTime stays at 1000. A
        // click at 1600 ms then passes.
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return false;
        }
        lastClickTime = now;
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            BusProvider.getBus().unregister(this);
        }
    }
}
