/*
 * Shows one month as a seven-column grid of day cells, each day labelled from a map of dates to
 * text. initData rebuilds the shared dateList for the month in mCalendar: blank cells come first
 * to line up the first day under its weekday, then one cell per day. The adapter then redraws that
 * same list. setDataMap replaces the labels and rebuilds. addMonth and jianMonth only move
 * mCalendar, so the grid changes only after the next initData, run through setDataMap. Taps go to
 * the callback with a date string built from the title, and setClickBg toggles a cell between the
 * "1" and "2" click states.
 */
package com.android.edbluetoothproject.com.android.utils.customcalendar;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.android.edbluetoothproject.R;
import com.android.edbluetoothproject.com.android.utils.customcalendar.common.CommonAdapter;
import com.android.edbluetoothproject.com.android.utils.customcalendar.common.OnItemClickListener;
import com.android.edbluetoothproject.com.android.utils.customcalendar.common.ViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//自定义日历视图
public class ClendarView extends FrameLayout implements View.OnClickListener, OnItemClickListener {

    private RecyclerView recyclerView;
    private TextView tvDateTitle;
    private CallBackListener callBackListener;
    /**
     * The adapter holds this same list instance, so initData clears and refills it in place;
     * replacing the list would leave the adapter showing the old one.
     */
    private List<ClendarInfo> dateList = new ArrayList<>();
    private DateAdapter adapter;
    /**
     * The month on display; any change needs a following setDataMap call to redraw.
     */
    public Calendar mCalendar = Calendar.getInstance();
    private TextView tvCalendarBg;
    private Context mContext;
    /**
     * Private copy of the labels, keyed by "yyyy-MM-dd" day strings; setDataMap fills it.
     */
    private Map<String, String> dataMap = new HashMap<>();

    @LayoutRes
    private int getLayout() {
        return R.layout.calendarview_layout;
    }

    public ClendarView(Context context) {
        this(context, null);
    }

    public ClendarView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClendarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Attaching to this view makes the inflated layout's children children of this
        // FrameLayout.
        View rootView = inflater.inflate(getLayout(), this, true);
        initView(context, rootView, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ClendarView(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View rootView = inflater.inflate(getLayout(), this, true);
        initView(context, rootView, attrs);
    }

    @SuppressLint("WrongViewCast")
    private void initView(Context context, View rootView, AttributeSet attrs) {
        tvDateTitle = rootView.findViewById(R.id.tv_calendar_date);
        recyclerView = rootView.findViewById(R.id.recy_calendar);
        tvCalendarBg=rootView.findViewById(R.id.tv_calendar_bg);
        // One column per weekday; the decoration puts 10 px between cells but none on the outer
        // edges.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 7);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(7, 10, false));
        recyclerView.setLayoutManager(gridLayoutManager);
        initData(context);
    }
    private void initData(Context context) {
        dateList.clear();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月");
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM");
        tvDateTitle.setText(simpleDateFormat.format(mCalendar.getTime()));
        setDateBg(dateFormat.format(mCalendar.getTime()));
        // Clone so walking through the days below does not move mCalendar.
        Calendar calendar = (Calendar) mCalendar.clone();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // Sunday is 1, so week - 1 blanks give a Sunday-first grid; a month starting on Thursday
        // (5) gets four blanks.
        int week = calendar.get(Calendar.DAY_OF_WEEK);//1 == 星期日   5 == 星期四
        int maxDay = getMonthLastDay(mCalendar.get(Calendar.YEAR),
                mCalendar.get(Calendar.MONTH) + 1);//当前月天数
        int i;
        SimpleDateFormat sf=new SimpleDateFormat("yyyy-MM-dd");
        for (i = 0; i < week - 1; i++) {
            // Blank cells get click state "3" and an empty date, so setClickBg leaves them alone
            // and their label stays hidden.
            ClendarInfo calendarInfo = new ClendarInfo();
            calendarInfo.setDoThing("");
            calendarInfo.setDate("");
            calendarInfo.setClick("3");
            dateList.add(calendarInfo);
            calendar.add(Calendar.DAY_OF_MONTH, 0);
        }
        boolean hasData=dataMap.size()>0;
        for (i = 0; i < maxDay; i++) {
            Date time = calendar.getTime();
            ClendarInfo calendarInfo = new ClendarInfo();
            // Builds the key from the day's year, month and date only, so the time of day in
            // mCalendar cannot change the formatted key.
            String dayKey = sf.format(new Date(time.getYear(), time.getMonth(), time.getDate()));
            //读取该日期对应的数据
            if(hasData&&dataMap.containsKey(dayKey)){
                String dayData = dataMap.get(dayKey);
                if(!TextUtils.isEmpty(dayData)){
                    calendarInfo.setDoThing(dayData);
                }
            }else{
                calendarInfo.setDoThing("未设置");
            }
            // Every day starts in the unselected "2" state.
            calendarInfo.setClick("2");
            calendarInfo.setDate(calendar.get(Calendar.DATE) + "");
            dateList.add(calendarInfo);
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // The adapter and its click listener are set up once; later rebuilds only notify it.
        if (adapter == null) {
            adapter = new DateAdapter(context, R.layout.item_calendar_layout, dateList);
            adapter.setOnItemClickListener(this);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    public class DateAdapter extends CommonAdapter<ClendarInfo> {

        public DateAdapter(Context context, int layoutId, List<ClendarInfo> datas) {
            super(context, layoutId, datas);
        }

        @Override
        public void convert(ViewHolder holder, ClendarInfo info) {
            // The label text picks the style. "未设置" and any other text are grey on a transparent
            // background. "有数据" is white on a green circle in state "1" and green in state "2".
            // Empty labels are hidden.
            if (info != null) {
                holder.setText(R.id.tv_item_calendar_time,
                        info.getDate());
                String doThing = info.getDoThing();
                holder.setVisible(R.id.tv_item_calendar_thing, !TextUtils.isEmpty(doThing));
                holder.setText(R.id.tv_item_calendar_thing, doThing);
                if("未设置".equals(doThing)){
                    holder.setTextColor(R.id.tv_item_calendar_thing,getResources().getColor(R.color.color_A8A8A8));
                    holder.setTextColor(R.id.tv_item_calendar_time,getResources().getColor(R.color.color_505050));
                    holder.setBackgroundRes(R.id.ll_bg,R.drawable.sharp_transparent);
                }else if("有数据".equals(doThing)){
                    if("1".equals(info.getClick())){
                        holder.setTextColor(R.id.tv_item_calendar_thing,Color.WHITE);
                        holder.setTextColor(R.id.tv_item_calendar_time,Color.WHITE);
                        holder.setBackgroundRes(R.id.ll_bg,R.drawable.sharp_circle_green);
                    }else if("2".equals(info.getClick())){
                        holder.setTextColor(R.id.tv_item_calendar_thing,getResources().getColor(R.color.color_22c788));
                        holder.setTextColor(R.id.tv_item_calendar_time,getResources().getColor(R.color.color_505050));
                        holder.setBackgroundRes(R.id.ll_bg,R.drawable.sharp_circle);
                    }
                }else{
                    holder.setTextColor(R.id.tv_item_calendar_thing,getResources().getColor(R.color.color_A8A8A8));
                    holder.setTextColor(R.id.tv_item_calendar_time,getResources().getColor(R.color.color_505050));
                    holder.setBackgroundRes(R.id.ll_bg,R.drawable.sharp_transparent);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    /**
     * 设置点击背景色
     * @param position
     */
    public void setClickBg(int position){
        // Flips "1" and "2" but leaves "3" unchanged, and does not clear other cells, so several
        // cells can be "1" at once. The position must be a valid index into the adapter.
        ClendarInfo item = adapter.getItem(position);
        if("1".equals(item.getClick())){
            item.setClick("2");
        }else if("2".equals(item.getClick())){
            item.setClick("1");
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(ViewGroup root, View view, Object dataT, int position) {

        if (callBackListener != null) {
            // The title "yyyy年MM月" becomes "yyyy-MM"; day 7 then gives "yyyy-MM-7", with the day
            // not zero-padded, and a blank cell gives "yyyy-MM-".
            String yearMonth = tvDateTitle.getText().toString().replace("年", "-").replace("月", "");
            callBackListener.callBack(dataT,position, yearMonth + "-" + dateList.get(position).getDate(),dateList);
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup root, View view, Object dataT, int positon) {
        // Returning false leaves the long press unconsumed.
        return false;//不消费长按事件
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    //获取下个月
    public void addMonth() {
        // Calendar.add moves to the next month and clamps the day if needed; initData later resets
        // the day to 1 anyway.
        mCalendar.add(Calendar.MONTH, 1);
    }

    //获取上个月
    public void jianMonth() {
        mCalendar.add(Calendar.MONTH, -1);
    }

    public void setCallBackListener(CallBackListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    public interface CallBackListener {
        void callBack(Object item,int position, String date,List<ClendarInfo> dateData);
    }

    /**
     * 设置加载数据
     * @param dataMap
     */
    public void setDataMap(Map<String, String> dataMap) {
        // Copies the entries so later changes to the caller's map do not affect the grid; a null
        // map makes putAll throw.
        this.dataMap.clear();
        this.dataMap.putAll(dataMap);
        initData(mContext);
    }

    /**
     * 获取该年该月最大天数
     *
     * @param year
     * @param month
     * @return
     */
    public int getMonthLastDay(int year, int month) {
        // month is 1-based, for example 2 for February.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        // Setting the day to 1 before any read keeps a current day such as 31 from pushing a short
        // month into the next one.
        calendar.set(Calendar.DATE, 1);//把日期设置为当月第一天
        // roll wraps within the month without changing it, so day 1 goes back to the last day, for
        // example 29 for a leap-year February.
        calendar.roll(Calendar.DATE, -1);//日期回滚一天，也就是最后一天
        return calendar.get(Calendar.DATE);
    }

    /**
     * 设置背景水印
     * @param bg
     */
    public void setDateBg(String bg) {
        // initData passes the two-digit month as this watermark text.
        tvCalendarBg.setText(bg);
    }
}
