/*
 * Draws a vertical wheel of adapter items, lets the user drag it, continues a fling on a shared
 * background executor and snaps to the nearest item when motion ends, then reports the selected
 * position to its listener. Position is kept as initPosition plus a pixel offset, totalScrollY, so
 * dragging only changes the offset and setCurrentItem resets it to zero. Redraws and the
 * end-of-fling snap go through a main-looper Handler, so view changes happen on the UI thread even
 * while the inertia task runs on another thread.
 */
package com.android.edbluetoothproject.com.android.utils.custompickerview.wheelview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.android.edbluetoothproject.com.android.utils.custompickerview.wheelview.adapter.WheelAdapter;
import com.android.edbluetoothproject.com.android.utils.custompickerview.wheelview.interfaces.IPickerViewData;
import com.android.edbluetoothproject.com.android.utils.custompickerview.wheelview.listener.OnItemSelectedListener;
import com.android.edbluetoothproject.com.android.utils.custompickerview.wheelview.timer.InertiaTimerTask;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * 滚轮控件: 画出各项, 手指拖动, 快速滑动时由 InertiaTimerTask 惯性滚动, 停下后对齐到最近一项.
 * totalScrollY 是相对 initPosition 的滚动距离, 当前项 = initPosition + round(totalScrollY / itemHeight).
 */
public class WheelView extends View {
    /**
     * Rows that fit in the measured height; onDraw paints one more at each edge.
     */
    private static final int VISIBLE_ITEMS = 7;
    public static final int MSG_INVALIDATE = 1000; // 惯性滚动每一步
    public static final int MSG_FLING_END = 2000;  // 惯性结束, 对齐
    // 所有滚轮共用一个后台线程跑惯性任务
    private static final ScheduledExecutorService EXECUTOR = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "WheelView");
        t.setDaemon(true);
        return t;
    });

    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_INVALIDATE) {
                invalidate();
            } else if (msg.what == MSG_FLING_END) {
                snap();
            }
        }
    };
    private final GestureDetector gestureDetector;
    private final Paint paintOuter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintCenter = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintLine = new Paint();
    /**
     * Row height in pixels, 2.4 times an 18sp text size; when 18sp is 36px, a row is 86.4px.
     */
    private final float itemHeight;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private ScheduledFuture<?> mFuture;
    private String label;
    private boolean centerLabel = true;
    private boolean isLoop;
    private int initPosition;
    /**
     * Pixel offset from initPosition; positive values move toward later items. It is volatile
     * because it can be written off the main thread through setTotalScrollY.
     */
    private volatile float totalScrollY;
    private float lastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        itemHeight = textSize * 2.4f;
        paintOuter.setTextSize(textSize);
        paintOuter.setTextAlign(Paint.Align.CENTER);
        paintOuter.setColor(0xFFA8A8A8);
        // Copies size and alignment from paintOuter, so it must follow their setup; only the
        // colour then differs.
        paintCenter.set(paintOuter);
        paintCenter.setColor(0xFF2A2A2A);
        paintLine.setColor(0xFFD5D5D5);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Stops any running fling before starting the new one, so only the new task keeps
                // moving this wheel; the task runs every 5 ms starting now.
                cancelFuture();
                mFuture = EXECUTOR.scheduleWithFixedDelay(new InertiaTimerTask(WheelView.this, velocityY),
                        0, 5, TimeUnit.MILLISECONDS);
                return true;
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for seven rows of height; resolveSize lets the parent's spec limit or override it.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * VISIBLE_ITEMS), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float centerY = getHeight() / 2f;
        // 选中区上下两条线
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paintLine);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paintLine);
        // Splits the offset into whole rows and a remainder in 0..itemHeight: with itemHeight 100
        // and totalScrollY 230, base is 2 and frac 30, so the item at initPosition+2 is drawn 30px
        // above centre and highlighted, matching getCurrentItem's round(2.3) = 2.
        int base = (int) Math.floor(totalScrollY / itemHeight);
        float frac = totalScrollY - base * itemHeight;
        int half = VISIBLE_ITEMS / 2 + 1;
        for (int k = -half; k <= half; k++) {
            int index = initPosition + base + k;
            if (isLoop) {
                // Also wraps negatives: index -1 with 12 items becomes 11.
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + k * itemHeight - frac;
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            String text = getContentText(adapter.getItem(index));
            if (label != null && (!centerLabel || center)) {
                text += label;
            }
            Paint paint = center ? paintCenter : paintOuter;
            // Subtracting half of ascent+descent puts the text's vertical centre on y, since
            // ascent is negative.
            canvas.drawText(text, getWidth() / 2f, y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    private String getContentText(Object item) {
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return String.valueOf(item);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Gets every event first so it can detect a fling on ACTION_UP; its result then decides
        // whether to snap.
        boolean fling = gestureDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up lowers event Y, which raises totalScrollY and moves toward
                // later items.
                totalScrollY += lastY - event.getY();
                lastY = event.getY();
                if (!isLoop) {
                    // 不循环时不越过首尾项
                    float top = -initPosition * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                    totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            default:
                // Covers UP, CANCEL and other actions; after a fling the inertia task owns the
                // motion, so snapping here is skipped.
                if (!fling) {
                    snap();
                }
                break;
        }
        return true;
    }

    // 对齐到最近一项并通知选中
    private void snap() {
        // Rounds the offset to whole rows: with itemHeight 100, 160 becomes 200, so the selection
        // is initPosition+2.
        totalScrollY = Math.round(totalScrollY / itemHeight) * itemHeight;
        invalidate();
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(getCurrentItem());
        }
    }

    public void cancelFuture() {
        // cancel(true) may interrupt the task's thread; the field is cleared so later checks see
        // no fling.
        if (mFuture != null && !mFuture.isCancelled()) {
            mFuture.cancel(true);
            mFuture = null;
        }
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public final void setAdapter(WheelAdapter adapter) {
        // Position is left unchanged; callers follow up with setCurrentItem.
        this.adapter = adapter;
        invalidate();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    public final void setCurrentItem(int currentItem) {
        // Also stops a running fling, which would otherwise keep moving the offset being reset
        // here.
        cancelFuture();
        initPosition = currentItem;
        totalScrollY = 0;
        invalidate();
    }

    public final int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        int index = initPosition + Math.round(totalScrollY / itemHeight);
        // Loop mode wraps the index; otherwise it is clamped, so a scroll past either end still
        // reports the first or last item.
        return isLoop ? ((index % count) + count) % count : Math.max(0, Math.min(count - 1, index));
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public final void setCyclic(boolean cyclic) {
        isLoop = cyclic;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    // true: 只在中间选中项后画 label
    public void isCenterLabel(boolean isCenterLabel) {
        this.centerLabel = isCenterLabel;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public int getItemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    public boolean isLoop() {
        return isLoop;
    }
}
