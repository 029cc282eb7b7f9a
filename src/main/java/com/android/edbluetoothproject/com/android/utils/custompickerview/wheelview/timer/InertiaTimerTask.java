/*
 * Runs a fling on a WheelView as a repeating timer task. Each run moves the wheel's scroll offset
 * by a step derived from the current velocity, clamps it at the ends when the wheel does not loop,
 * and asks the wheel's handler to redraw. The velocity starts at the fling speed capped to ±2000
 * and moves 20 toward zero per run. Once it is within 20 of zero, the task calls the wheel's
 * cancelFuture and posts a fling-end message. Only the velocity lives here; the scroll offset and
 * limits belong to the wheel.
 */
package com.android.edbluetoothproject.com.android.utils.custompickerview.wheelview.timer;

import com.android.edbluetoothproject.com.android.utils.custompickerview.wheelview.view.WheelView;

import java.util.TimerTask;

public final class InertiaTimerTask extends TimerTask {
    private final float mFirstVelocityY;
    private final WheelView mWheelView;
    private float mCurrentVelocityY;


    /**
     * @param wheelview       WheelView
     * @param firstVelocityY 滑动速度,顺时针滚动还是逆时针滚动
     */
    public InertiaTimerTask(WheelView wheelview, float firstVelocityY) {
        this.mWheelView = wheelview;
        this.mFirstVelocityY = firstVelocityY;
        // Integer.MAX_VALUE marks that the first run has not yet picked the starting velocity.
        this.mCurrentVelocityY = Integer.MAX_VALUE;
    }

    @Override
    public final void run() {
        if (this.mCurrentVelocityY == Integer.MAX_VALUE) {
            // For example, a fling of -3500 starts at -2000, and one of 800 starts at 800.
            if (Math.abs(this.mFirstVelocityY) > 2000.0F)
                this.mCurrentVelocityY = (this.mFirstVelocityY > 0.0F ? 2000.0F : -2000.0F);
            else {
                this.mCurrentVelocityY = this.mFirstVelocityY;
            }
        }
        if ((Math.abs(this.mCurrentVelocityY) < 0.0F)
                || (Math.abs(this.mCurrentVelocityY) > 20.0F)) {
            // The step is velocity/100, truncated, so 2000 gives 20. It is subtracted, so a
            // positive velocity moves toward smaller offsets.
            int step = (int) (this.mCurrentVelocityY / 100.0F);
            this.mWheelView.setTotalScrollY(this.mWheelView.getTotalScrollY() - step);

            if (!this.mWheelView.isLoop()) {
                float itemHeight = this.mWheelView.getItemHeight();
                //顶部高度极限
                float topLimitHeight = (-this.mWheelView.getInitPosition()) * itemHeight;
                //底部高度极限
                float bottomLimitHeight = (this.mWheelView.getItemsCount() - 1 - this.mWheelView.getInitPosition()) * itemHeight;
                // Within a quarter item of an edge, the limit becomes the position before this
                // step (total + step), so the clamp below undoes the step.
                if (this.mWheelView.getTotalScrollY() - itemHeight * 0.25 < topLimitHeight) {
                    topLimitHeight = this.mWheelView.getTotalScrollY() + step;
                } else if (this.mWheelView.getTotalScrollY() + itemHeight * 0.25 > bottomLimitHeight) {
                    bottomLimitHeight = this.mWheelView.getTotalScrollY() + step;
                }
                if (this.mWheelView.getTotalScrollY() <= topLimitHeight) {
                    // Hitting an edge sets a rebound of ±40, which the decay below cuts to ±20, so
                    // the next run stops the fling.
                    this.mCurrentVelocityY = 40.0F;
                    this.mWheelView.setTotalScrollY((int) topLimitHeight);
                } else if (this.mWheelView.getTotalScrollY() >= bottomLimitHeight) {
                    this.mWheelView.setTotalScrollY((int) bottomLimitHeight);
                    this.mCurrentVelocityY = -40.0F;
                }
            }
            if (this.mCurrentVelocityY < 0.0F)
                this.mCurrentVelocityY += 20.0f;
            else
                this.mCurrentVelocityY -= 20.0f;
            // The redraw goes through the wheel's handler because a TimerTask runs on the timer's
            // thread, not the UI thread.
            this.mWheelView.getHandler().sendEmptyMessage(WheelView.MSG_INVALIDATE);
        } else {
            // Stops once |velocity| is 20 or less; from 2000 that takes about 99 runs.
            // MSG_FLING_END is sent only here, and MSG_INVALIDATE after each step.
            this.mWheelView.cancelFuture();
            this.mWheelView.getHandler().sendEmptyMessage(WheelView.MSG_FLING_END);
        }
    }
}
