/*
 * Scrollable month grid for picking a date range. buildMonths draws every month from the earliest
 * to the latest enabled date and keeps each day's TextView in dayViews, tagged with its yyyy-MM-dd
 * key; only enabled days get a click listener. onClick updates the start and end keys, paintDays
 * recolours every day from them, and the optional listeners are then told the start, the end, and
 * whether the range is complete, in that order.
 */
package com.android.edbluetoothproject.com.android.timecontrol;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.edbluetoothproject.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * 日期区间选择: 列出可选日所跨的各月, 只有 setEnableDate 给出的日子可点;
 * 第一次点为开始, 之后点不早于开始的日子为结束, 早于开始或已选完时重新开始
 */
public class CalendarView extends ScrollView implements View.OnClickListener {
    /**
     * Shared by key building and parse. SimpleDateFormat keeps mutable state, so it must stay on
     * one thread.
     */
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
    private final LinearLayout monthsLayout;
    /**
     * Holds only real day cells, not blanks, so paintDays can read every tag as a key.
     */
    private final List<TextView> dayViews = new ArrayList<>();
    /**
     * Replaced by setEnableDate without copying. Later changes to the caller's set affect
     * colouring, but which days are clickable only changes on the next rebuild.
     */
    private Set<String> enableDates = new HashSet<>();
    // 已选的开始、结束日 "yyyy-MM-dd", 同格式字符串可直接比较先后
    private String sDay, eDay;
    private STimeSelListener sTimeSelListener;
    private ETimeSelListener eTimeSelListener;
    private CalendaSelListener calendaSelListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        monthsLayout = new LinearLayout(context);
        monthsLayout.setOrientation(LinearLayout.VERTICAL);
        addView(monthsLayout);
        buildMonths();
    }

    // 可选的日期 "yyyy-MM-dd"; 清空已选
    public void setEnableDate(Set<String> dates) {
        enableDates = dates;
        // Cleared before the rebuild so paintDays draws no old selection. The listeners are not
        // told about the cleared range.
        sDay = eDay = null;
        buildMonths();
    }

    // 画出从最早到最晚可选日所在的各月, 没有可选日时画本月
    private void buildMonths() {
        monthsLayout.removeAllViews();
        dayViews.clear();
        List<String> sorted = new ArrayList<>(enableDates);
        Collections.sort(sorted);
        Calendar month = Calendar.getInstance();
        // Cloned so the two bounds can move separately. Sorted yyyy-MM-dd strings put the earliest
        // date first because their text order matches date order.
        Calendar last = (Calendar) month.clone();
        if (!sorted.isEmpty()) {
            month.setTime(parse(sorted.get(0)));
            last.setTime(parse(sorted.get(sorted.size() - 1)));
        }
        // Both bounds are moved to the 1st so the loop compares whole months. With enabled days on
        // the 20th of one month and the 5th of two months later, three months are drawn.
        month.set(Calendar.DAY_OF_MONTH, 1);
        last.set(Calendar.DAY_OF_MONTH, 1);
        while (!month.after(last)) {
            addMonth(month);
            month.add(Calendar.MONTH, 1);
        }
        paintDays();
    }

    // 一个月: 标题 + 每行 7 格(首列星期日)
    private void addMonth(Calendar month) {
        Context context = getContext();
        TextView title = new TextView(context);
        title.setText(new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(month.getTime()));
        title.setTextColor(getResources().getColor(R.color.color_333333));
        title.setTextSize(16);
        title.setGravity(Gravity.CENTER);
        title.setPadding(0, dp(12), 0, dp(8));
        monthsLayout.addView(title);
        Calendar day = (Calendar) month.clone();
        // DAY_OF_WEEK is 1 for Sunday, so this counts the blank cells before the 1st in a
        // Sunday-first row. A month starting on a Wednesday (4) gets 3 blanks.
        int blanks = day.get(Calendar.DAY_OF_WEEK) - 1;
        int maxDay = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        // Rounds blanks plus days up to whole weeks: 3 blanks and 31 days give (34 + 6) / 7 * 7 =
        // 35 cells, which is five rows.
        int cells = (blanks + maxDay + 6) / 7 * 7;
        LinearLayout row = null;
        for (int cell = 0; cell < cells; cell++) {
            // Cell 0 always starts a row, so row is set before its first use.
            if (cell % 7 == 0) {
                row = new LinearLayout(context);
                monthsLayout.addView(row);
            }
            TextView tv = new TextView(context);
            tv.setGravity(Gravity.CENTER);
            int dayOfMonth = cell - blanks + 1;
            if (dayOfMonth >= 1 && dayOfMonth <= maxDay) {
                // Changes only the clone, so month stays on the 1st for the caller's month.add.
                day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                String key = dayFormat.format(day.getTime());
                tv.setText(String.valueOf(dayOfMonth));
                tv.setTag(key);
                if (enableDates.contains(key)) {
                    tv.setOnClickListener(this);
                }
                // Blank cells get no tag and are left out of dayViews.
                dayViews.add(tv);
            }
            // Zero width with weight 1 splits each row into seven equal columns.
            row.addView(tv, new LinearLayout.LayoutParams(0, dp(44), 1));
        }
    }

    // 按可选、已选、区间内着色
    private void paintDays() {
        for (TextView tv : dayViews) {
            String key = (String) tv.getTag();
            boolean picked = key.equals(sDay) || key.equals(eDay);
            // The strict comparisons leave both ends to the picked style. While only a start is
            // chosen, no day counts as in range.
            boolean inRange = sDay != null && eDay != null && key.compareTo(sDay) > 0 && key.compareTo(eDay) < 0;
            tv.setBackgroundResource(picked ? R.drawable.sharp_circle_green : R.drawable.sharp_transparent);
            // Text colour order: a picked day is white, otherwise a disabled day is light grey,
            // otherwise a day inside the range is green, otherwise it is dark.
            int color = !enableDates.contains(key) ? R.color.color_C9C9C9
                    : inRange ? R.color.color_22c788 : R.color.color_333333;
            tv.setTextColor(picked ? Color.WHITE : getResources().getColor(color));
        }
    }

    @Override
    public void onClick(View v) {
        String key = (String) v.getTag();
        // A tap starts a new range when nothing is picked, when a range is already complete, or
        // when the tapped day is earlier than the start. Otherwise it sets the end, which may
        // equal the start. Example: with start on the 10th, tapping the 15th sets the end, and
        // tapping the 12th next starts a new range at the 12th.
        if (sDay == null || eDay != null || key.compareTo(sDay) < 0) {
            sDay = key;
            eDay = null;
        } else {
            eDay = key;
        }
        paintDays();
        if (sTimeSelListener != null) {
            // sDay is set on both branches above, so it is never null here.
            sTimeSelListener.onSTimeSel(parse(sDay));
        }
        if (eTimeSelListener != null) {
            // The end listener receives null while only a start is chosen.
            eTimeSelListener.onETimeSel(eDay == null ? null : parse(eDay));
        }
        if (calendaSelListener != null) {
            calendaSelListener.onCalendaSel(eDay != null);
        }
    }

    private Date parse(String day) {
        try {
            return dayFormat.parse(day);
        } catch (ParseException e) {
            // Reached only with text that dayFormat cannot parse, such as a malformed entry passed
            // to setEnableDate.
            throw new IllegalArgumentException(day, e);
        }
    }

    private int dp(int value) {
        // Converts density-independent pixels to pixels for this display and drops the fraction.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setSTimeSelListener(STimeSelListener sTimeSelListener) {
        this.sTimeSelListener = sTimeSelListener;
    }

    public void setETimeSelListener(ETimeSelListener eTimeSelListener) {
        this.eTimeSelListener = eTimeSelListener;
    }

    public void setCalendaSelListener(CalendaSelListener calendaSelListener) {
        this.calendaSelListener = calendaSelListener;
    }

    // 开始日, 清空时为 null
    public interface STimeSelListener {
        void onSTimeSel(Date sTime);
    }

    // 结束日, 清空时为 null
    public interface ETimeSelListener {
        void onETimeSel(Date eTime);
    }

    // 开始和结束都已选时为 true
    public interface CalendaSelListener {
        void onCalendaSel(boolean isSelectOk);
    }
}
