/*
 * Wraps an XPopup centre popup. Callers fill the template strings and listeners through setters,
 * then show the view returned by getPopupView. The inner popup reads these fields in its onCreate,
 * so values must be set before that runs. Its close icon leads to cancel and its button to
 * confirm.
 */
package com.valrivel.lib_widget.dialog.bizdialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.valrivel.lib_widget.R;

/**
 * 业务弹窗：按模板显示图片或标题与内容，以及一个按钮；关闭走 cancel，按钮走 confirm
 */
public class BusinessPopupView {
    /**
     * Created in the constructor. Being an inner class, it reads this object's fields directly.
     */
    private final PopupView popupView;
    private String templatePic;
    private String templateTitle;
    /**
     * Only the exact string "1" selects picture mode; null or any other value gives text mode.
     */
    private String templateType;
    private String templateContent;
    private String templateBtnText;
    /**
     * Parsed with Color.parseColor, so it must be a colour string it accepts. A malformed value
     * throws when the popup builds its content.
     */
    private String templateBtnColor;
    private OnCancelListener cancelListener;
    private OnConfirmListener confirmListener;

    public BusinessPopupView(Context context) {
        popupView = new PopupView(context);
    }

    public void setTemplatePic(String templatePic) {
        this.templatePic = templatePic;
    }

    public void setTemplateTitle(String templateTitle) {
        this.templateTitle = templateTitle;
    }

    /**
     * "1" 图片弹窗（只显示图片与按钮），其他为文字弹窗
     */
    public void setTemplateType(String templateType) {
        this.templateType = templateType;
    }

    public void setTemplateContent(String templateContent) {
        this.templateContent = templateContent;
    }

    public void setTemplateBtnText(String templateBtnText) {
        this.templateBtnText = templateBtnText;
    }

    /**
     * 按钮颜色，如 "#3A7BF6"
     */
    public void setTemplateBtnColor(String templateBtnColor) {
        this.templateBtnColor = templateBtnColor;
    }

    /**
     * Either listener may be null, because each click handler checks before calling.
     */
    public void setListeners(OnCancelListener cancelListener, OnConfirmListener confirmListener) {
        this.cancelListener = cancelListener;
        this.confirmListener = confirmListener;
    }

    public BasePopupView getPopupView() {
        return popupView;
    }

    private class PopupView extends CenterPopupView {

        PopupView(@NonNull Context context) {
            super(context);
        }

        @Override
        protected int getImplLayoutId() {
            return R.layout.widget_business_popup;
        }

        @Override
        protected void onCreate() {
            super.onCreate();
            // Picture mode shows the image and hides the title and content, and text mode does the
            // reverse. The button's visibility is left as the layout defines it.
            boolean picture = "1".equals(templateType);
            ImageView pic = findViewById(R.id.iv_bizpop_pic);
            pic.setVisibility(picture ? VISIBLE : GONE);
            // In picture mode with an empty URL, the image view is shown but nothing is loaded
            // into it.
            if (picture && !TextUtils.isEmpty(templatePic)) {
                Glide.with(getContext()).load(templatePic).into(pic);
            }
            TextView title = findViewById(R.id.tv_bizpop_title);
            title.setVisibility(picture ? GONE : VISIBLE);
            title.setText(templateTitle);
            TextView content = findViewById(R.id.tv_bizpop_content);
            content.setVisibility(picture ? GONE : VISIBLE);
            content.setText(templateContent);
            Button button = findViewById(R.id.btn_bizpop);
            button.setText(templateBtnText);
            // Without a colour, the layout's own button background stays.
            if (!TextUtils.isEmpty(templateBtnColor)) {
                button.setBackgroundColor(Color.parseColor(templateBtnColor));
            }
            button.setOnClickListener(v -> {
                // autoDismiss may be null, and only an explicit false keeps the popup open after
                // confirm.
                if (!Boolean.FALSE.equals(popupInfo.autoDismiss)) {
                    dismiss();
                }
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
            });
            // The close icon always dismisses first and then reports cancel.
            findViewById(R.id.iv_bizpop_close).setOnClickListener(v -> {
                dismiss();
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
            });
        }
    }
}
