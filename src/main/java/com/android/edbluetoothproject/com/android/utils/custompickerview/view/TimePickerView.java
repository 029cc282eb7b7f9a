/*
 * Builds six numeric wheels for year, month, day, hour, minute and second and keeps their values a
 * valid date within startDate..endDate. Construction picks the bounds and initial date, then
 * setTime clamps that date and rebuilds every wheel's adapter. Whenever any wheel settles,
 * onItemSelected reads all six values back and runs setTime again, so the month and day ranges
 * follow the chosen year and month. getTime turns the six values into the Date both listeners
 * receive.
 */
package com.android.edbluetoothproject.com.android.utils.custompickerview.view;

import android.view.View;
import android.widget.LinearLayout;

import com.android.edbluetoothproject.com.android.utils.custompickerview.configure.PickerOptions;
import com.android.edbluetoothproject.com.android.utils.custompickerview.wheelview.adapter.NumericWheelAdapter;
import com.android.edbluetoothproject.com.android.utils.custompickerview.wheelview.listener.OnItemSelectedListener;
import com.android.edbluetoothproject.com.android.utils.custompickerview.wheelview.view.WheelView;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * 时间选择器: 年 月 日 时 分 秒 六个滚轮(按 type 显示), 日期限制在起止范围内
 */
public class TimePickerView extends BasePickerView implements OnItemSelectedListener {
    private final WheelView[] wheels = new WheelView[6];
    private final Calendar startDate;
    private final Calendar endDate;

    public TimePickerView(PickerOptions options) {
        super(options);
        // Falls back to fixed wide bounds when the caller set none.
        startDate = options.startDate != null ? options.startDate : new GregorianCalendar(1900, Calendar.JANUARY, 1);
        endDate = options.endDate != null ? options.endDate : new GregorianCalendar(2100, Calendar.DECEMBER, 31);
        for (int i = 0; i < wheels.length; i++) {
            WheelView wheel = new WheelView(context);
            wheel.setCyclic(options.cyclic);
            wheel.setLabel(options.labels[i]);
            wheel.isCenterLabel(options.centerLabel);
            wheel.setOnItemSelectedListener(this);
            // Hidden wheels are still created and set, so hour, minute and second keep the initial
            // date's values even when not shown.
            wheel.setVisibility(options.type[i] ? View.VISIBLE : View.GONE);
            wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            wheels[i] = wheel;
        }
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        // Calendar months are 0-based, so one is added to get 1..12, which setTime and the month
        // wheel use.
        setTime(date.get(Calendar.YEAR), date.get(Calendar.MONTH) + 1, date.get(Calendar.DAY_OF_MONTH),
                date.get(Calendar.HOUR_OF_DAY), date.get(Calendar.MINUTE), date.get(Calendar.SECOND));
    }

    // 把日期限制在起止范围内, 重建月、日滚轮的可选区间, 各滚轮指向该日期
    private void setTime(int year, int month, int day, int hour, int minute, int second) {
        int sy = startDate.get(Calendar.YEAR), sm = startDate.get(Calendar.MONTH) + 1, sd = startDate.get(Calendar.DAY_OF_MONTH);
        int ey = endDate.get(Calendar.YEAR), em = endDate.get(Calendar.MONTH) + 1, ed = endDate.get(Calendar.DAY_OF_MONTH);
        year = clamp(year, sy, ey);
        int minMonth = year == sy ? sm : 1;
        int maxMonth = year == ey ? em : 12;
        // Example: with start year 2020, month 3, day 15, a request for year 2020, month 2, day 10
        // is lifted to month 3 and then day 15; year 2021, month 2, day 31, away from both bounds,
        // gets maxDay 28 from the calendar, so day becomes 28.
        month = clamp(month, minMonth, maxMonth);
        int minDay = year == sy && month == sm ? sd : 1;
        int maxDay = year == ey && month == em ? ed
                : new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        day = clamp(day, minDay, maxDay);
        int[][] ranges = {{sy, ey, year}, {minMonth, maxMonth, month}, {minDay, maxDay, day},
                {0, 23, hour}, {0, 59, minute}, {0, 59, second}};
        for (int i = 0; i < wheels.length; i++) {
            wheels[i].setAdapter(new NumericWheelAdapter(ranges[i][0], ranges[i][1]));
            // Each adapter lists min..max, so the position is the value minus min; setCurrentItem
            // does not fire onItemSelected, so this loop does not recurse.
            wheels[i].setCurrentItem(ranges[i][2] - ranges[i][0]);
        }
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    private int value(int wheel) {
        // The Integer cast needs a non-null item; getCurrentItem keeps the position inside the
        // adapter's range, so getItem returns a value.
        return (Integer) wheels[wheel].getAdapter().getItem(wheels[wheel].getCurrentItem());
    }

    private Date getTime() {
        // Months go back to 0-based for GregorianCalendar.
        return new GregorianCalendar(value(0), value(1) - 1, value(2), value(3), value(4), value(5)).getTime();
    }

    // 任一滚轮停下: 重新限制范围(月份天数会变), 通知变化
    @Override
    public void onItemSelected(int index) {
        // Rebuilds all wheels, which resets each one's scroll so its current item is the clamped
        // value.
        setTime(value(0), value(1), value(2), value(3), value(4), value(5));
        if (options.timeSelectChangeListener != null) {
            options.timeSelectChangeListener.onTimeSelectChanged(getTime());
        }
    }

    @Override
    protected void returnData(View v) {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(getTime(), v);
        }
    }
}
