/*
 * FrameLayout that inflates a layout with a loading block and an error block into itself and
 * switches between them. showLoading hides the error block, and showError hides the loading block.
 * Text, image and the retry action are supplied on each call.
 */
package com.valrivel.lib_widget.emptyview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.valrivel.lib_widget.R;

/**
 * 加载中 / 出错（图标、提示与重试）的占位视图
 */
public class EmptyView extends FrameLayout {
    /**
     * All six views are looked up once in the constructor, so the inflated layout must contain
     * each of these ids.
     */
    private final View loadingLayout;
    private final TextView loadingText;
    private final View errorLayout;
    private final ImageView errorImage;
    private final TextView errorText;
    private final Button retryButton;

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.widget_empty_view, this, true);
        loadingLayout = findViewById(R.id.widget_empty_loading);
        loadingText = findViewById(R.id.widget_empty_loading_text);
        errorLayout = findViewById(R.id.widget_empty_error);
        errorImage = findViewById(R.id.widget_empty_error_image);
        errorText = findViewById(R.id.widget_empty_error_text);
        retryButton = findViewById(R.id.widget_empty_retry);
    }

    /**
     * Hides any error first so the two blocks do not show together.
     */
    public void showLoading(String text) {
        errorLayout.setVisibility(GONE);
        loadingText.setText(text);
        loadingLayout.setVisibility(VISIBLE);
    }

    /**
     * Leaves the error block as it was.
     */
    public void hideLoading() {
        loadingLayout.setVisibility(GONE);
    }

    /**
     * 显示出错；点击出错区域或重试按钮（retryText 为空时显示默认文字）时回调 retry
     */
    public void showError(@DrawableRes int imageRes, String text, String retryText, OnRetryListener listener) {
        loadingLayout.setVisibility(GONE);
        errorImage.setImageResource(imageRes);
        errorText.setText(text);
        // A null or empty retryText falls back to the default string resource.
        retryButton.setText(TextUtils.isEmpty(retryText) ? getContext().getString(R.string.widget_empty_retry) : retryText);
        // One handler serves both the whole error area and the button. A null listener makes taps
        // do nothing.
        OnClickListener retry = v -> {
            if (listener != null) {
                listener.retry();
            }
        };
        // Replaces the handler from any earlier showError, so only the latest listener is called.
        errorLayout.setOnClickListener(retry);
        retryButton.setOnClickListener(retry);
        errorLayout.setVisibility(VISIBLE);
    }

    public interface OnRetryListener {
        void retry();
    }
}
