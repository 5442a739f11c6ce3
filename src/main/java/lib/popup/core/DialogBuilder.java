/*
 * Builds and shows a title-less dialog pinned to the bottom of the screen at full width. A caller
 * creates a DialogSetup for an activity, sets the content view and the cancelable flag in any
 * order, then calls show, which returns the dialog already showing.
 */
package lib.popup.core;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * 底部对话框
 */
public class DialogBuilder {

    /**
     * Fluent setup: each setter returns this, so calls can be chained before show.
     */
    public static class DialogSetup {
        private final Activity activity;
        /**
         * Defaults to true, so back press and outside taps close the dialog unless the caller
         * turns this off.
         */
        private boolean cancelable = true;
        private View view;

        public DialogSetup(Activity activity) {
            this.activity = activity;
        }

        public DialogSetup setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public DialogSetup setView(View view) {
            this.view = view;
            return this;
        }

        public Dialog show() {
            Dialog dialog = new Dialog(activity);
            // Android requires window features to be requested before content is set; moving this
            // after setContentView would throw.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(view);
            dialog.setCancelable(cancelable);
            // getWindow can be null, so the bottom gravity and layout are applied only when a
            // window exists.
            if (dialog.getWindow() != null) {
                dialog.getWindow().setGravity(Gravity.BOTTOM);
                // Width matches the screen and height wraps the content, which gives the
                // bottom-sheet shape.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            dialog.show();
            return dialog;
        }
    }
}
