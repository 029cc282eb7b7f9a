/*
 * String constants for a shared preference store name, two key names and a default value.
 */
package com.android.edbluetoothproject.com.android.utils;

public class BaseConstants {
    public static String SHARE_PREF = "ED_YIETONG_MAN";
    public static String SHARE_KEY_VALUE = "ED_YIETONG_KEY_VALUE";

    public static String SHARE_SERVICES_KEY = "ED_SERVICES_KEY";

    public static String SHARE_DEFAULT_KEY_VALUE = "";
}
