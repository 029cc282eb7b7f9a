/*
 * A line-chart marker shows the highlighted entry's date label and whole-number value in a bubble,
 * and passes the same value string to a callback. refreshContent fills the two text views. The
 * chart then calls draw, which paints a rounded grey box with a triangular arrow at the point and
 * renders the inflated layout inside it. The bubble goes below the point when there is not enough
 * room above it, and above the point otherwise.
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
import com.android.edbluetoothproject.com.android.widget.charviewdialog.interfaces.IShowXy;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;
import java.util.List;

public class CustomMPLineChartMarkerView1 extends MarkerView {

    //默认气泡框颜色
    private final int DEFAULT_INDICATOR_COLOR = 0xFFFD9138;

    private final TextView tvValue;
    private final TextView tvDate;
    private DecimalFormat decimalFormat;
    private IShowXy iShowXy;
    private List<String> xDate;
    private List<String> yValue;

    //箭头的高度
    private final int ARROW_HEIGHT = dp2px(5);
    //箭头的宽度
    private final int ARROW_WIDTH = dp2px(10);
    //箭头距离数据点的距离
    private final float ARROW_OFFSET = dp2px(2);
    //气泡框圆角
    private final float BG_CORNER = dp2px(2);

    public CustomMPLineChartMarkerView1(Context context, IShowXy iShowXy, List<String> xDate, List<String> yValue) {
        super(context, R.layout.layout_for_custom_marker_view);

        // The pattern "0" rounds the value to a whole number, so 12.6 shows as "13".
        decimalFormat = new DecimalFormat("0");
        tvValue = (TextView) findViewById(R.id.tvValue);
        tvDate = (TextView) findViewById(R.id.tvDate);

        this.iShowXy = iShowXy;
        this.xDate = xDate;
        this.yValue = yValue;
    }


    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // The entry's x is used as a 1-based index, so x = 3 reads xDate.get(2). x must lie
        // between 1 and xDate.size(), and any fraction is dropped by the int cast.
        tvDate.setText(CommonUtility.UIUtility.formatString(xDate.get(((int) e.getX()) - 1)));
        tvValue.setText(CommonUtility.UIUtility.formatString(decimalFormat.format(e.getY())));
        iShowXy.showXy(CommonUtility.UIUtility.formatString(decimalFormat.format(e.getY())));
        // This runs after the text is set because MarkerView measures and lays out its view here,
        // so getWidth and getHeight in draw match the new text.
        super.refreshContent(e, highlight);
    }

    private int bitmapWidth;
    private int bitmapHeight;

    @Override
    public void draw(Canvas canvas, float posX, float posY) {
        // With no chart attached, the default placement is used and no bubble is drawn.
        if (getChartView() == null) {
            super.draw(canvas, posX, posY);
            return;
        }

        Paint bgPaint = new Paint();
        bgPaint.setStyle(Paint.Style.FILL);
        bgPaint.setAntiAlias(true);
        bgPaint.setColor(getResources().getColor(R.color.color_C9C9C9));

        Paint indicatorPaint = new Paint();
        indicatorPaint.setStyle(Paint.Style.FILL);
        indicatorPaint.setAntiAlias(true);
        indicatorPaint.setColor(getResources().getColor(R.color.color_C9C9C9));

        //b.最终绘制的宽
        final float drawWidth = getWidth();
        //b.最终绘制的高
        final float drawHeight = getHeight();

        // The saved state undoes every translate below when restoreToCount runs.
        final int saveId = canvas.save();
        canvas.translate(posX, posY);

        Path path = new Path();
        // This checks whether the bubble fits above the point. For example, with drawHeight 60px,
        // density 2, a 10px arrow and a 4px offset, the threshold is 74, so posY 50 draws the
        // bubble below.
        if (posY < ARROW_HEIGHT + drawHeight + ARROW_OFFSET + bitmapHeight / 2.0F) {
            // The box now spans from posY+ARROW_OFFSET+ARROW_HEIGHT downward, and the arrow tip at
            // -(drawHeight+ARROW_HEIGHT) lands ARROW_OFFSET below the point.
            canvas.translate(0, ARROW_HEIGHT + drawHeight + ARROW_OFFSET + bitmapHeight / 2.0F);
            /*
             *	2.draw filled triangle
			 */
            path.moveTo(0, -(drawHeight + ARROW_HEIGHT));
            // The arrow's base sits BG_CORNER inside the box, so the triangle overlaps the rounded
            // edge and leaves no gap.
            path.lineTo(ARROW_WIDTH / 2.0F, -(drawHeight - BG_CORNER));
            path.lineTo(-ARROW_WIDTH / 2.0F, -(drawHeight - BG_CORNER));
            path.lineTo(0, -(drawHeight + ARROW_HEIGHT));

			/*
             * 1.draw filled rect
			 */

            final RectF rect = new RectF(-drawWidth / 2, -drawHeight, drawWidth / 2, 0);
            canvas.drawPath(path, indicatorPaint);
            canvas.drawRoundRect(rect, BG_CORNER, BG_CORNER, bgPaint);
            // Moving to the box's top-left corner lets draw(canvas) render the layout inside the
            // box.
            canvas.translate(-drawWidth / 2, -drawHeight);

        } else {
            //1.将绘制原点平移至中心点
            canvas.translate(0, -drawHeight - ARROW_HEIGHT - ARROW_OFFSET - bitmapHeight / 2.0F);
            /*
             * 2.draw filled triangle
			 */
            path.moveTo(0, drawHeight + ARROW_HEIGHT);
            // This mirrors the branch above, with the tip at drawHeight+ARROW_HEIGHT, which is
            // ARROW_OFFSET above the point.
            path.lineTo(ARROW_WIDTH / 2.0F, drawHeight - BG_CORNER);
            path.lineTo(-ARROW_WIDTH / 2.0F, drawHeight - BG_CORNER);
            path.lineTo(0, drawHeight + ARROW_HEIGHT);
			/*
			 * 1.draw filled rect
			 */
            final RectF rect = new RectF(-drawWidth / 2, 0, drawWidth / 2, drawHeight);
            canvas.drawPath(path, indicatorPaint);
            canvas.drawRoundRect(rect, BG_CORNER, BG_CORNER, bgPaint);
            canvas.translate(-drawWidth / 2, 0);
        }

        //3.draw the real content:
        draw(canvas);
        //4.restore pos
        canvas.restoreToCount(saveId);
    }

    /**
     * The value is scaled by screen density and truncated, so 5dp at density 2.75 gives 13px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

}
