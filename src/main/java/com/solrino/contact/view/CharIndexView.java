/*
 * Draws a vertical strip of the 27 characters in INDEX, each in an equal-height cell, and maps
 * touches to the character under the finger. The listener hears a character only when it changes
 * during a drag, and hears null on release or cancel. ContactActivity uses these events to show
 * the letter bubble and scroll its list.
 */
package com.solrino.contact.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 通讯录右侧的字母索引条：A-Z 与 #，按住滑动时报告手指下的字母，松开时报告 null
 */
public class CharIndexView extends View {
    public static final String INDEX = "ABCDEFGHIJKLMNOPQRSTUVWXYZ#";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnCharIndexChangedListener listener;
    /**
     * The last reported character; 0 means none, so the first touch after a release always
     * reports.
     */
    private char current;

    public CharIndexView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setOnCharIndexChangedListener(OnCharIndexChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: with a height of 540, each cell is 20. Text size is min(20, width) × 0.8 = 16
        // for widths of at least 20. The baseline of 'A' sits at 20 − 4 = 16.
        float cell = getHeight() / (float) INDEX.length();
        paint.setTextSize(Math.min(cell, getWidth()) * 0.8f);
        for (int i = 0; i < INDEX.length(); i++) {
            canvas.drawText(String.valueOf(INDEX.charAt(i)), getWidth() / 2f, cell * (i + 1) - cell * 0.2f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Resetting to 0 lets the next touch report even the same letter again.
            current = 0;
            if (listener != null) {
                listener.onCharIndexSelected(null);
            }
            return true;
        }
        // Example: y = 100 on a height of 540 gives 100 / 540 × 27 = 5, which is 'F'. Touches
        // above or below the view are clamped to 'A' or '#'.
        int i = (int) (event.getY() / getHeight() * INDEX.length());
        char c = INDEX.charAt(Math.max(0, Math.min(INDEX.length() - 1, i)));
        // Moving within one cell reports nothing; only a new character calls the listener.
        if (c != current) {
            current = c;
            if (listener != null) {
                listener.onCharIndexSelected(String.valueOf(c));
            }
        }
        return true;
    }

    public interface OnCharIndexChangedListener {
        /** 当前字母，松开时为 null */
        void onCharIndexSelected(String currentIndex);
    }
}
