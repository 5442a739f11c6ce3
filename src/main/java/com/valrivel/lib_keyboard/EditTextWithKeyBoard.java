/*
 * AppCompatEditText subclass that only passes its XML constructor through and adds no behaviour of
 * its own.
 */
package com.valrivel.lib_keyboard;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * 密码输入框
 */
public class EditTextWithKeyBoard extends AppCompatEditText {

    public EditTextWithKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
