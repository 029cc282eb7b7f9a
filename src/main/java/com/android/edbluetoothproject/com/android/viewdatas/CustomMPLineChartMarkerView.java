/*
 * Draws the tooltip that MPAndroidChart shows for a highlighted line-chart point. refreshContent
 * fills a date and a whole-number value from the entry and reports that value to the IShowPz
 * listener. draw then paints a rounded grey box with an arrow pointing at the point, placing it
 * above the point or, when there is too little room above, below it. Finally it renders the
 * inflated layout inside the box.
 */
package com.android.edbluetoothproject.com.android.viewdatas;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.TypedValue;
import android.widget.TextView;

import com.android.edbluetoothproject.R;
import com.android.edbluetoothproject.com.android.utils.CommonUtility;
import com.android.edbluetoothproject.com.android.widget.charviewdialog.interfaces.IShowPz;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;
import java.util.List;

public class CustomMPLineChartMarkerView extends MarkerView {
    private final DecimalFormat decimalFormat;
    private final TextView tvContent;
    private final TextView tvDate;
    private IShowPz pz;
    private final int DEFAULT_INDICATOR_COLOR = 0xffc9c9c9;//背景颜色
    /**
     * Sizes are in device pixels, computed in field initializers that run after the super
     * constructor, so getResources is already usable.
     */
    private final int ARROW_HEIGHT = dp2px(5);//箭头高度
    private final int ARROW_WIDTH = dp2px(10);//箭头宽
    private final float ARROW_OFFSET = dp2px(2);//箭头距离底部距离
    private final float BG_CORNER = dp2px(2);//边角
    private int bitmapWidth;
    private int bitmapHeight;
    private List<String> xDate;
    private List<String> yValue;

    /**
     * xDate is indexed by entry x, so it must hold one label per plotted point.
     */
    public CustomMPLineChartMarkerView(Context context, IShowPz pz, List<String> xDate , List<String> yValue) {
        super(context, R.layout.layout_for_custom_marker_view);
        this.decimalFormat = new DecimalFormat("0");
        tvContent = (TextView) findViewById(R.id.tvValue); // 初始化
        tvDate = (TextView) findViewById(R.id.tvDate);
        this.pz = pz;
        this.xDate = xDate;
        this.yValue = yValue;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // Entry x values start at 1, so an entry at x = 1 shows xDate.get(0).
        tvDate.setText(CommonUtility.UIUtility.formatString(xDate.get((int) e.getX()-1)));
        // The "0" pattern rounds to a whole number, so 72.6 shows as "73" and 0.3 as "0"; only a
        // zero result goes through formatString.
        if ("0".equals(decimalFormat.format(e.getY()))){
            tvContent.setText(CommonUtility.UIUtility.formatString(decimalFormat.format(e.getY())));
        }else{
            tvContent.setText(decimalFormat.format(e.getY()));
        }
        // The listener gets the same rounded text that is displayed.
        pz.showPz(decimalFormat.format(e.getY()));
        super.refreshContent(e, highlight);
    }
    /**
     * 绘制自定义的marker
     */
    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        // Without a chart view there is nothing to position against, so the default marker drawing
        // is used.
        if (getChartView() == null) {
            super.draw(canvas, posX, posY);
            return;
        }
        //初始化背景笔
        Paint bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(getResources().getColor(R.color.color_C9C9C9));

        //初始化指示笔
        Paint indicatorPaint = new Paint();
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setColor(getResources().getColor(R.color.color_C9C9C9));

        float width = getWidth();
        float height = getHeight();

        // Saving and restoring around the translations keeps them from affecting the rest of the
        // chart's drawing.
        int saveId = canvas.save();
        canvas.translate(posX, posY);//移动到指定点位
        Path arrowPath = new Path();
        // Puts the box below the point when the space above is smaller than box plus arrow plus
        // offset; at density 1 with height 60 that threshold is 67 px, so posY 40 goes below.
        if (posY < ARROW_HEIGHT + height + ARROW_OFFSET + bitmapHeight / 2.0f) { //标签显示在圆点下方
            canvas.translate(0, ARROW_HEIGHT + height + ARROW_OFFSET + bitmapHeight / 2.0f);

            //画下箭头
            arrowPath.moveTo(0, -(ARROW_HEIGHT + height));
            arrowPath.lineTo(ARROW_WIDTH / 2.0f, -(height - BG_CORNER));
            arrowPath.lineTo(-ARROW_WIDTH / 2.0f, -(height - BG_CORNER));
            arrowPath.lineTo(0, -(ARROW_HEIGHT + height));
            //画背景
            RectF bgRect = new RectF(-width / 2.0f, -height, width / 2.0f, 0);
            canvas.drawPath(arrowPath, indicatorPaint);//画三角形
            canvas.drawRoundRect(bgRect, BG_CORNER, BG_CORNER, bgPaint);//画矩形背景
            // Moves the origin to the box's top-left corner so the inflated layout is drawn inside
            // the box.
            canvas.translate(-width / 2.0f, -height);
        } else {
            canvas.translate(0, -height - ARROW_HEIGHT - ARROW_OFFSET - bitmapHeight / 2.0f);
            // 画上箭头
            arrowPath.moveTo(0, ARROW_HEIGHT + height);
            arrowPath.lineTo(ARROW_WIDTH / 2.0f, height - BG_CORNER);
            arrowPath.lineTo(-ARROW_WIDTH / 2.0f, height - BG_CORNER);
            arrowPath.lineTo(0, ARROW_HEIGHT + height);
            RectF bgRect = new RectF(-width / 2.0f, 0, width / 2.0f, height);
            canvas.drawPath(arrowPath, indicatorPaint);
            canvas.drawRoundRect(bgRect, BG_CORNER, BG_CORNER, bgPaint);
            canvas.translate(-width / 2.0f, 0);
        }
        // Draws the marker layout itself at the translated origin.
        draw(canvas);
        canvas.restoreToCount(saveId);
    }

    /**
     * Converts dp to pixels using the display density and truncates; at density 2.0, dp2px(5) is
     * 10.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

}
