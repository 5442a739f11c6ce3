/*
 * Keypad built in code: a TextView echo of the typed text sits above a three-column grid of twelve
 * buttons, each of which calls press with its label. press edits the StringBuilder buffer and
 * refreshes the echo. The confirm key hands the buffer to the listener and removes the keyboard
 * from its parent, which then reports dismissal.
 */
package com.valrivel.lib_widget.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数字键盘：上方显示已输入的数字，0-9、删除、确定；确定时交出输入，关闭时通知
 */
public class NumKeyboard extends LinearLayout {
    /**
     * The labels double as key codes, because press compares against the delete and confirm
     * labels, so a label changed here must change there too. The grid fills row by row: 1 2 3, 4 5
     * 6, 7 8 9, then delete, 0, confirm.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "删除", "0", "确定"};

    public interface OnKeyboardListener {
        void onSubmit(String text);

        void onDismiss();
    }

    private final TextView input;
    /**
     * Typed digits. They are not cleared on submit, so a keyboard shown again keeps its old text.
     */
    private final StringBuilder text = new StringBuilder();
    private OnKeyboardListener listener;

    public NumKeyboard(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.rgb(0xEE, 0xEE, 0xEE));
        input = new TextView(context);
        input.setGravity(Gravity.CENTER);
        input.setTextSize(20);
        addView(input, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        GridLayout keys = new GridLayout(context);
        keys.setColumnCount(3);
        for (String key : KEYS) {
            Button button = new Button(context);
            button.setText(key);
            button.setOnClickListener(v -> press(key));
            // Weight 1 on both specs with width 0 makes the three columns share the width equally.
            GridLayout.LayoutParams params = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f),
                    GridLayout.spec(GridLayout.UNDEFINED, 1f));
            params.width = 0;
            keys.addView(button, params);
        }
        addView(keys, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnKeyboardListener(OnKeyboardListener listener) {
        this.listener = listener;
    }

    /**
     * 按下一个键（键上的文字）
     */
    public void press(String key) {
        if ("删除".equals(key)) {
            // Delete on an empty buffer does nothing.
            if (text.length() > 0) {
                text.deleteCharAt(text.length() - 1);
            }
        } else if ("确定".equals(key)) {
            if (listener != null) {
                listener.onSubmit(text.toString());
            }
            // Returns before the echo is refreshed, and the submitted text stays in the buffer.
            dismiss();
            return;
        } else {
            text.append(key);
        }
        input.setText(text);
    }

    public void dismiss() {
        // Only a keyboard attached to a ViewGroup parent is removed, and only then is onDismiss
        // called. A detached keyboard ignores the call.
        if (getParent() instanceof android.view.ViewGroup) {
            ((android.view.ViewGroup) getParent()).removeView(this);
            if (listener != null) {
                listener.onDismiss();
            }
        }
    }
}
