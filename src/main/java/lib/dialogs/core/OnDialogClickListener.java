/*
 * Reports a click inside a dialog's content, together with the dialog that contains it.
 */
package lib.dialogs.core;

import android.view.View;

/**
 * 弹框内容中可点击的控件被点击
 */
public interface OnDialogClickListener {
    void onClick(PopupDialog dialog, View view);
}
