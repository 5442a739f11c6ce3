/*
 * Banner indicator that draws the page as text, the current number in bold black and "/total" in
 * grey beside it, inside a fixed 60×30 dp box. onMeasure and onDraw both skip their work when
 * there is at most one page.
 */
package com.solrino.module_main.ui.view.shoukebao;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.solrino.module_main.R;
import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.util.BannerUtils;

/**
 * 数字指示器
 */
public class NumIndicator extends BaseIndicator {

    public int width, height;

    public NumIndicator(Context context) {
        this(context, null);
    }

    public NumIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // These text settings are replaced in onDraw before any text is drawn.
        mPaint.setTextSize(BannerUtils.dp2px(10));
        mPaint.setTextAlign(Paint.Align.CENTER);
        width = (int) BannerUtils.dp2px(60);
        height = (int) BannerUtils.dp2px(30);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        // The banner position is zero-based, so 1 is added for display.
        String indicatorPos = String.valueOf(config.getCurrentPosition() + 1);
        mPaint.setColor(getResources().getColor(R.color.color_text_black));
        mPaint.setTypeface(Typeface.DEFAULT_BOLD);
        mPaint.setTextSize(getResources().getDimension(R.dimen.font_size_18));
        // Text is centre-aligned, so two-digit numbers move further left to keep clear of the
        // total; with width 180 px the x is 78 for "7" and 66 for "12".
        if (config.getCurrentPosition() + 1 > 9) {
            canvas.drawText(indicatorPos, width / 2 - 24, (float) (height * 0.5), mPaint);
        } else {
            canvas.drawText(indicatorPos, width / 2 - 12, (float) (height * 0.5), mPaint);
        }

        String totalText = "/" + count;

        mPaint.setColor(getResources().getColor(R.color.color_text_grey));
        mPaint.setTypeface(Typeface.DEFAULT);
        mPaint.setTextSize(getResources().getDimension(R.dimen.font_size_12));
        // Drawn after resetting colour, typeface and size, because the same paint was just used
        // for the bold number.
        canvas.drawText(totalText, width / 2 + 20, (float) (height * 0.5), mPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        setMeasuredDimension(width, height);
    }
}
