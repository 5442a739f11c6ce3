/*
 * Keeps at most one popup dialog open app-wide. Each show method builds a PopupDialog with the
 * matching gravity and passes it to show, which dismisses the current one first and then tracks
 * the new one.
 */
package lib.common.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import lib.dialogs.core.OnDialogClickListener;
import lib.dialogs.core.PopupDialog;

/**
 * 底部、居中、顶部弹框；同一时间只保留一个，dismiss 关闭当前弹框
 */
public class DialogManager {
    private static final DialogManager INSTANCE = new DialogManager();

    /**
     * The dialog opened last through this manager; dismiss sets it to null.
     */
    private PopupDialog dialog;

    public static DialogManager getInstance() {
        return INSTANCE;
    }

    /**
     * @param cancelable 为 false 时点返回键或弹框外不会关闭
     */
    public void showBottomDialog(Context context, View view, boolean cancelable, OnDialogClickListener listener) {
        // Cancelable is applied to the returned dialog after it is already showing.
        show(new PopupDialog(context, view, Gravity.BOTTOM, listener)).setCancelable(cancelable);
    }

    public void showCenterDialog(Context context, View view, OnDialogClickListener listener) {
        show(new PopupDialog(context, view, Gravity.CENTER, listener));
    }

    public void showTopDialog(Context context, View view, OnDialogClickListener listener) {
        show(new PopupDialog(context, view, Gravity.TOP, listener));
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    private PopupDialog show(PopupDialog next) {
        // The previous dialog is dismissed before the new one is stored, so opening a second
        // dialog replaces the first instead of stacking.
        dismiss();
        dialog = next;
        dialog.show();
        return dialog;
    }
}
