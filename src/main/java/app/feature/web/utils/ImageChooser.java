package app.feature.web.utils;

import android.app.Activity;

import org.json.JSONObject;

/**
 * 网页选图片（媒体选择由媒体模块接入，未接入时视为取消）
 */
public class ImageChooser {
    private final OnChooseListener listener;

    public interface OnChooseListener {
        void onChosen(String path);

        void onCancel();
    }

    public ImageChooser(Activity activity, OnChooseListener listener) {
        this.listener = listener;
    }

    public void choose(JSONObject options) {
        listener.onCancel();
    }
}
