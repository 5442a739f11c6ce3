/* Stand-in for XPopup (com.lxj.xpopup), not served by any registry: only the members this app calls. */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A popup laid over the whole activity window: a dimmed full-window layer holding the content
 * inflated from getImplLayoutId(). As in the library, show() adds it to the window on a later turn
 * of the main looper (so a listener added right after show() sees the attach); it is removed at
 * once, without animation.
 */
public abstract class BasePopupView extends FrameLayout {

    /** Set by XPopup.Builder.asCustom / asLoading; show() does nothing while it is null. */
    public PopupInfo popupInfo;

    private View implView;

    /** Between show() and the attach it posted; dismiss() cancels it. */
    private boolean attachPending;

    public BasePopupView(Context context) {
        super(context);
        setBackgroundColor(0x66000000);
        setFocusable(true);
        setFocusableInTouchMode(true);
    }

    protected abstract int getImplLayoutId();

    /** Called once, after the content has been inflated on the first show(). */
    protected void onCreate() {
    }

    /** Where the content sits in the window. */
    int getContentGravity() {
        return Gravity.CENTER;
    }

    public BasePopupView show() {
        Activity activity = findActivity(getContext());
        if (popupInfo == null || activity == null || isShow() || attachPending) {
            return this;
        }
        boolean created = implView != null;
        if (!created) {
            // A subclass may have added its content already (LoadingPopupView does).
            implView = getChildCount() > 0 ? getChildAt(0)
                    : LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
        }
        LayoutParams params = (LayoutParams) implView.getLayoutParams();
        params.gravity = getContentGravity();
        if (popupInfo.popupWidth > 0) {
            params.width = popupInfo.popupWidth;
        }
        if (implView.getParent() == null) {
            addView(implView, params);
        } else {
            implView.setLayoutParams(params);
        }
        if (!created) {
            onCreate();
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        attachPending = true;
        decor.post(() -> {
            if (attachPending) {
                attachPending = false;
                decor.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                requestFocus();
            }
        });
        return this;
    }

    public boolean isShow() {
        return getParent() != null;
    }

    public void dismiss() {
        attachPending = false;
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
    }

    public void smartDismiss() {
        dismiss();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches that no content view takes end here; a tap outside the content dismisses.
        if (event.getAction() == MotionEvent.ACTION_UP && popupInfo != null
                && !Boolean.FALSE.equals(popupInfo.isDismissOnTouchOutside) && implView != null) {
            Rect content = new Rect();
            implView.getHitRect(content);
            if (!content.contains((int) event.getX(), (int) event.getY())) {
                dismiss();
            }
        }
        return true;
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The popup holds the focus, so back comes here and never reaches the activity.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_UP && popupInfo != null
                    && !Boolean.FALSE.equals(popupInfo.isDismissOnBackPressed)) {
                dismiss();
            }
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
