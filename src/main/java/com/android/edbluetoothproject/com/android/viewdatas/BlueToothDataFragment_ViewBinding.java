/*
 * Connects the fragment's four @BindView fields to views in the inflated layout, failing at bind
 * time if any id is missing or holds the wrong view type. unbind clears those fields and the
 * stored target so the views can be released.
 */
package com.android.edbluetoothproject.com.android.viewdatas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.edbluetoothproject.R;

import org.angmarch.views.NiceSpinner;

public class BlueToothDataFragment_ViewBinding implements Unbinder {
    private BlueToothDataFragment target;

    @UiThread
    public BlueToothDataFragment_ViewBinding(BlueToothDataFragment target, View source) {
        this.target = target;

        target.lineChart = Utils.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", EchartsView.class);
        target.timeSpinner = Utils.findRequiredViewAsType(source, R.id.time_spinner, "field 'timeSpinner'", NiceSpinner.class);
        target.deviceSpinner = Utils.findRequiredViewAsType(source, R.id.device_spinner, "field 'deviceSpinner'", NiceSpinner.class);
        target.imgAnalyse = Utils.findRequiredViewAsType(source, R.id.img_data_analyse, "field 'imgAnalyse'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BlueToothDataFragment target = this.target;
        // A second unbind throws, since target is cleared to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lineChart = null;
        target.timeSpinner = null;
        target.deviceSpinner = null;
        target.imgAnalyse = null;
    }
}
