/*
 * Wraps the list of ADC-to-diameter pairs that make up a scanned calibration table.
 */
package com.android.edbluetoothproject.com.android.viewdevices.edkvs;

import java.util.ArrayList;
import java.util.List;

/**
 * 扫码得到的校准表：{"adcToDiameter":[{"adc":..,"diameter":..}]}，fastjson 解析
 */
public class JsonResBean {

    /**
     * Starts as an empty list, so input with no adcToDiameter key gives an empty list; only
     * setAdcToDiameter(null) makes it null.
     */
    private List<AdcToDiameterBean> adcToDiameter = new ArrayList<>();

    public List<AdcToDiameterBean> getAdcToDiameter() {
        return adcToDiameter;
    }

    public void setAdcToDiameter(List<AdcToDiameterBean> adcToDiameter) {
        this.adcToDiameter = adcToDiameter;
    }
}
