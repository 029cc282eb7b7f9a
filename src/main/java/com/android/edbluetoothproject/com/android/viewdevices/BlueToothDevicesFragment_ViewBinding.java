/*
 * Wires a BlueToothDevicesFragment to its layout: the constructor looks up each view by id, stores
 * it in a field of the fragment, and attaches click listeners that all forward to the fragment's
 * single onClick, while unbind undoes this. Lookups through the ButterKnife required helpers throw
 * if the id is absent, whereas the read-data and clear-SQL rows are optional and get a listener
 * only when present. The binding keeps its own references to each clickable view so unbind can
 * detach listeners after the fragment's fields are cleared. unbind may run only once per binding.
 */
package com.android.edbluetoothproject.com.android.viewdevices;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.edbluetoothproject.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BlueToothDevicesFragment_ViewBinding implements Unbinder {
    /**
     * Fragment receiving the views; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private BlueToothDevicesFragment target;

    /**
     * Clickable views kept here so unbind can remove their listeners after the matching fragment
     * fields are nulled; the last two stay null when their optional view is absent from the
     * layout.
     */
    private View addDevicesBtnView;
    private View devicesManageView;
    private View llDevicesUserguidanceView;
    private View imgOpenDevicesView;
    private View llDevicesClearDtaView;
    private View llReadDataView;
    private View llClearSqlDataView;

    @UiThread
    public BlueToothDevicesFragment_ViewBinding(final BlueToothDevicesFragment target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the cast fragment field and the click listener attached below.
        view = Utils.findRequiredView(source, R.id.tv_devices_adddevicesbtn, "field 'addDevicesBtn'");
        target.addDevicesBtn = Utils.castView(view, R.id.tv_devices_adddevicesbtn, "field 'addDevicesBtn'", TextView.class);
        addDevicesBtnView = view;
        // The debouncing listener suppresses rapid repeat clicks; every listener here passes the
        // tapped view on, so the fragment's onClick must branch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views without a click handler use findRequiredViewAsType, which looks up and casts in
        // one call.
        target.disDevicesBtn = Utils.findRequiredViewAsType(source, R.id.tv_devices_disdevicesbtn, "field 'disDevicesBtn'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_devices_devicesmanage, "field 'devicesManage'");
        target.devicesManage = Utils.castView(view, R.id.ll_devices_devicesmanage, "field 'devicesManage'", LinearLayout.class);
        devicesManageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgDevicesTitle = Utils.findRequiredViewAsType(source, R.id.img_devices_title, "field 'imgDevicesTitle'", ImageView.class);
        target.imgDevicesCircleDevices = Utils.findRequiredViewAsType(source, R.id.img_devices_circle_devices, "field 'imgDevicesCircleDevices'", CircleImageView.class);
        target.tvDevicesDevicesname = Utils.findRequiredViewAsType(source, R.id.tv_devices_devicesname, "field 'tvDevicesDevicesname'", TextView.class);
        target.tvDevicesDevicesmac = Utils.findRequiredViewAsType(source, R.id.tv_devices_devicesmac, "field 'tvDevicesDevicesmac'", TextView.class);
        target.rlDevicesDevices = Utils.findRequiredViewAsType(source, R.id.rl_devices_devices, "field 'rlDevicesDevices'", LinearLayout.class);
        target.tvDevicesToolstitle = Utils.findRequiredViewAsType(source, R.id.tv_devices_toolstitle, "field 'tvDevicesToolstitle'", TextView.class);
        target.imgDevicesUserguidance = Utils.findRequiredViewAsType(source, R.id.img_devices_userguidance, "field 'imgDevicesUserguidance'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.ll_devices_userguidance, "field 'llDevicesUserguidance'");
        target.llDevicesUserguidance = Utils.castView(view, R.id.ll_devices_userguidance, "field 'llDevicesUserguidance'", LinearLayout.class);
        llDevicesUserguidanceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.imgDevicesDevicesmanage = Utils.findRequiredViewAsType(source, R.id.img_devices_devicesmanage, "field 'imgDevicesDevicesmanage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.img_devices_opendevices, "field 'imgOpenDevices'");
        target.imgOpenDevices = Utils.castView(view, R.id.img_devices_opendevices, "field 'imgOpenDevices'", ImageView.class);
        imgOpenDevicesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_devices_cleardatatest, "field 'llDevicesClearDta'");
        target.llDevicesClearDta = Utils.castView(view, R.id.ll_devices_cleardatatest, "field 'llDevicesClearDta'", LinearLayout.class);
        llDevicesClearDtaView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Plain findViewById is used here, so a layout without this id leaves llReadData null
        // instead of failing, and the listener is attached only when the view exists.
        view = source.findViewById(R.id.ll_devices_readdata);
        target.llReadData = Utils.castView(view, R.id.ll_devices_readdata, "field 'llReadData'", LinearLayout.class);
        if (view != null) {
            llReadDataView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
        // The clear-SQL row has no fragment field; it only gets a click listener, and only when
        // found.
        view = source.findViewById(R.id.ll_devices_clearsqldata);
        if (view != null) {
            llClearSqlDataView = view;
            view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onClick(p0);
                }
            });
        }
    }

    @Override
    @CallSuper
    public void unbind() {
        BlueToothDevicesFragment target = this.target;
        // The first call nulls target, so any later call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the rest means a second call fails at the check above even if this
        // call stops partway.
        this.target = null;

        // Clearing the fragment's view fields drops its references to the layout's views.
        target.addDevicesBtn = null;
        target.disDevicesBtn = null;
        target.devicesManage = null;
        target.imgDevicesTitle = null;
        target.imgDevicesCircleDevices = null;
        target.tvDevicesDevicesname = null;
        target.tvDevicesDevicesmac = null;
        target.rlDevicesDevices = null;
        target.tvDevicesToolstitle = null;
        target.imgDevicesUserguidance = null;
        target.llDevicesUserguidance = null;
        target.imgDevicesDevicesmanage = null;
        target.imgOpenDevices = null;
        target.llDevicesClearDta = null;
        target.llReadData = null;

        // The five views bound through required lookups are non-null after the constructor
        // succeeds, so they are cleared without checks; the two optional ones are checked below.
        addDevicesBtnView.setOnClickListener(null);
        addDevicesBtnView = null;
        devicesManageView.setOnClickListener(null);
        devicesManageView = null;
        llDevicesUserguidanceView.setOnClickListener(null);
        llDevicesUserguidanceView = null;
        imgOpenDevicesView.setOnClickListener(null);
        imgOpenDevicesView = null;
        llDevicesClearDtaView.setOnClickListener(null);
        llDevicesClearDtaView = null;
        if (llReadDataView != null) {
            llReadDataView.setOnClickListener(null);
            llReadDataView = null;
        }
        if (llClearSqlDataView != null) {
            llClearSqlDataView.setOnClickListener(null);
            llClearSqlDataView = null;
        }
    }
}
