/*
 * Pairs one integer ADC reading with its diameter, forming one row of a calibration table; the
 * diameter is stored as the given text, not as a number.
 */
package com.android.edbluetoothproject.com.android.viewdevices.edkvs;

/**
 * ADC 值与直径的一组对应
 */
public class AdcToDiameterBean {

    private int adc;
    private String diameter;

    public int getAdc() {
        return adc;
    }

    public void setAdc(int adc) {
        this.adc = adc;
    }

    public String getDiameter() {
        return diameter;
    }

    public void setDiameter(String diameter) {
        this.diameter = diameter;
    }
}
