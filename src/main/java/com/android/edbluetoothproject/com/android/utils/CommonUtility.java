/*
 * Groups static helpers into nested classes: emptiness checks, UI and date text, typed storage in
 * one private preferences file, JSON detection, error logging under one tag, and day arithmetic.
 * The helpers share no state. SharedPreferencesUtility uses the same preferences file that
 * HomeActivity reads its agreement flag from.
 */
package com.android.edbluetoothproject.com.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;

/**
 * 通用工具：判空、界面、偏好、JSON、日志、日期
 */
public class CommonUtility {

    public static class Utility {
        /** null、空文本、空集合都算空 */
        public static boolean isNull(Object obj) {
            if (obj == null) {
                return true;
            }
            if (obj instanceof CharSequence) {
                return ((CharSequence) obj).length() == 0;
            }
            if (obj instanceof Collection) {
                return ((Collection<?>) obj).isEmpty();
            }
            // Any other type counts as non-empty, including empty arrays and maps.
            return false;
        }
    }

    public static class UIUtility {
        /** 把各个值拼成文本，null 记作 "" */
        public static String formatString(Object... values) {
            // No separator is added: formatString("a", null, 1) gives "a1".
            StringBuilder sb = new StringBuilder();
            for (Object value : values) {
                if (value != null) {
                    sb.append(value);
                }
            }
            return sb.toString();
        }

        public static void toast(Context context, String msg) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }

        public static void toastLong(Context context, String msg) {
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        }

        public static String getText(TextView textView) {
            // Trimmed, so text made only of spaces returns an empty string.
            return textView.getText().toString().trim();
        }

        public static void hideKeyboard(Activity activity) {
            View view = activity.getCurrentFocus();
            // Does nothing when no view has focus, because the window token comes from the focused
            // view.
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        /** 当前时间 yyyy-MM-dd HH:mm:ss */
        public static String getCurrentTime() {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
        }

        /** 当前日期 yyyy-MM-dd */
        public static String getCurrentTimeYearMonDay() {
            return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        }

        /** yyyy-MM-dd HH:mm:ss 转毫秒（文本），解析失败返回 "" */
        public static String date2TimeStamp(String date) {
            try {
                return String.valueOf(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return "";
        }

        /** 毫秒转 yyyy-MM-dd HH:mm:ss */
        public static String date2StrToTime(Long millis) {
            // millis must not be null, since it is unboxed for new Date.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(millis));
        }

        /** yyyy-MM-dd 转 Date */
        public static Date parse(String date) throws ParseException {
            return new SimpleDateFormat("yyyy-MM-dd").parse(date);
        }

        /** 按生日算周岁 */
        public static int getAge(Date birthday) {
            Calendar now = Calendar.getInstance();
            Calendar birth = Calendar.getInstance();
            birth.setTime(birthday);
            // Starts from the difference in years and subtracts one if this year's birthday has
            // not come yet. For someone born on 20 May and checked on 10 May, the month difference
            // is 0 and the day is earlier, so one is subtracted.
            int age = now.get(Calendar.YEAR) - birth.get(Calendar.YEAR);
            // 今年生日未到减一岁
            int monthDiff = now.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
            if (monthDiff < 0 || (monthDiff == 0 && now.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH))) {
                age--;
            }
            return age;
        }
    }

    public static class SharedPreferencesUtility {
        private static SharedPreferences sp(Context context) {
            return context.getSharedPreferences(BaseConstants.SHARE_PREF, Context.MODE_PRIVATE);
        }

        /** 按值的类型保存（布尔、整数、长整数、浮点，其余存文本） */
        public static void put(Context context, String key, Object value) {
            // Each call opens its own editor. apply updates the in-memory value at once and writes
            // to disk in the background.
            SharedPreferences.Editor editor = sp(context).edit();
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else {
                // Other types, such as Double, are stored as their toString text. A null value
                // reaches putString as null, which removes the key.
                editor.putString(key, value == null ? null : value.toString());
            }
            editor.apply();
        }

        public static String getString(Context context, String key, String defValue) {
            return sp(context).getString(key, defValue);
        }
    }

    public static class JSONObjectUtility {
        /** 是否为 JSON 对象文本 */
        public static boolean isJSON2(String str) {
            try {
                // Any parse exception counts as not JSON, and a null result from parseObject also
                // gives false.
                return JSON.parseObject(str) != null;
            } catch (Exception e) {
                return false;
            }
        }
    }

    public static class DebugLog {
        private static final String TAG = "EdBluetooth";

        public static void e(String msg) {
            Log.e(TAG, msg);
        }
    }

    public static class DateUtils {
        /** 按 pattern 解析为毫秒，失败返回 0 */
        public static long getStringToDate(String date, String pattern) {
            try {
                // parse reads from the start of the text and can ignore trailing characters, so
                // text longer than the pattern may still parse.
                return new SimpleDateFormat(pattern).parse(date).getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }
            return 0;
        }

        /** 两个时刻相差的整天数（第一个减第二个） */
        public static long getOffsetDay(long time1, long time2) {
            // Integer division truncates toward zero: 36 hours apart gives 1 and -36 hours gives
            // -1. Each day counts as a fixed 24 hours.
            return (time1 - time2) / (24L * 60 * 60 * 1000);
        }
    }
}
