/*
 * Bottom popup that offers two picture sources. Tapping an option reports its index and label to
 * the listener, and cancel only dismisses the popup.
 */
package com.solrino.chat.view.chat;

import android.app.Activity;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.solrino.chat.R;

/**
 * 发送图片的方式：0 从相册选择，1 拍照
 */
public class ChatSelectPicPopup extends BottomPopupView {
    private OnSelectListener onSelectListener;

    public ChatSelectPicPopup(Activity activity) {
        super(activity);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.chat_popup_select_pic;
    }

    @Override
    protected void onCreate() {
        // The array order fixes the index passed to the listener, so it must stay in the order the
        // class comment gives.
        int[] ids = {R.id.tv_gallery, R.id.tv_camera};
        for (int i = 0; i < ids.length; i++) {
            // Copied on each pass because the lambda needs an effectively final value.
            int index = i;
            TextView option = findViewById(ids[i]);
            // setOnSelectListener must be called before an option can be tapped. The popup does
            // not dismiss itself here after a selection.
            option.setOnClickListener(v -> onSelectListener.onSelect(index, option.getText().toString()));
        }
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public BasePopupView getPopupView() {
        return this;
    }
}
