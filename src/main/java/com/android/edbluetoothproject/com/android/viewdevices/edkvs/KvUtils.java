package com.android.edbluetoothproject.com.android.viewdevices.edkvs;

import java.util.Locale;

/**
 * 采集值的线性换算
 */
public class KvUtils {

    /**
     * value 在 min..max 之间的线性位置，换算成 0..100（两位小数）；max 等于 min 时为 0
     */
    public static String linearModel(int max, int min, int value) {
        if (max == min) {
            return "0";
        }
        // 100.0 makes the division floating. For example, max 200, min 100, value 150 gives
        // "50.00", and a value outside min..max gives a result below 0 or above 100.
        double percent = (value - min) * 100.0 / (max - min);
        // Locale.US keeps the dot as the decimal mark whatever the device language is.
        return String.format(Locale.US, "%.2f", percent);
    }
}
