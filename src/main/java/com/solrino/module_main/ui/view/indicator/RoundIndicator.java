/*
 * Draws a banner page indicator as one row, left to right from x = 0, where the current page is a
 * rounded bar and every other page is a circle. onMeasure sizes the view to exactly that row and
 * onDraw walks the same row, so widths and spacing must stay in step in both. Neither draws nor
 * resizes when there is at most one page.
 */
package com.solrino.module_main.ui.view.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;

/**
 * 指示器特效
 */
public class RoundIndicator extends BaseIndicator {

    /**
     * Reused for each bar so onDraw allocates no rectangle per frame.
     */
    public RectF bounds = new RectF();

    public RoundIndicator(Context context) {
        this(context, null);
    }

    public RoundIndicator(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RoundIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        int selectedWidth, normalWidth;
        // Running left edge of the next shape, advanced by that shape's width plus the indicator
        // space.
        double start = 0;
        for (int i = 0; i < count; i++) {
            mPaint.setColor(config.getCurrentPosition() == i ? config.getSelectedColor() : config.getNormalColor());
            selectedWidth = config.getCurrentPosition() == i ? config.getSelectedWidth() : config.getNormalWidth();
            normalWidth = config.getCurrentPosition() == i ? config.getSelectedWidth() : config.getNormalWidth();
            if (config.getCurrentPosition() == i) {
                bounds.set((float) start, 0, (float) (start + selectedWidth), config.getHeight());
                start += selectedWidth + config.getIndicatorSpace();
                canvas.drawRoundRect(bounds, config.getRadius(), config.getRadius(), mPaint);
            } else {
                // With normalWidth 10, selectedWidth 20, space 5 and page 1 current of 3, the
                // shapes span 0–10, 15–35 and 40–50.
                canvas.drawCircle(normalWidth / 2.0f + (float) start, config.getHeight() / 2.0f, normalWidth / 2.0f, mPaint);
                start += normalWidth + config.getIndicatorSpace();
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        if(count <= 1){
            return;
        }
        // One bar plus count-1 circles and count-1 gaps; the example above gives 5*2 + 10*2 + 20 =
        // 50, exactly where onDraw stops.
        int totalWidth = config.getIndicatorSpace() * (count - 1) + config.getNormalWidth() * (count - 1) + config.getSelectedWidth();
        setMeasuredDimension(totalWidth, config.getHeight());
    }
}
