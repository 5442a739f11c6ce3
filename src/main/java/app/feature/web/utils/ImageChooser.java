/*
 * Opens the picture selector's gallery for a single image. The selection comes back through
 * PathCallback as one local path, or as a cancel.
 */
package app.feature.web.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.appcore.base.image.ImageEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import org.json.JSONObject;

import java.util.List;

/**
 * 网页选图片：相册里选一张，回传本地路径
 */
public class ImageChooser {
    private final Activity activity;
    private final OnChooseListener listener;

    public interface OnChooseListener {
        void onChosen(String path);

        void onCancel();
    }

    public ImageChooser(Activity activity, OnChooseListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Single selection mode, images only. The project's ImageEngine loads the thumbnails.
     */
    public void choose(JSONObject options) {
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .selectionMode(PictureConfig.SINGLE)
                .loadImageEngine(ImageEngine.getInstance())
                .forResult(new PathCallback(listener));
    }

    /** The selector's answer as the chosen file's local path (the real path when the selector keeps a content URI). */
    static class PathCallback implements OnResultCallbackListener<LocalMedia> {
        private final OnChooseListener listener;

        PathCallback(OnChooseListener listener) {
            this.listener = listener;
        }

        @Override
        public void onResult(List<LocalMedia> result) {
            // Single mode returns at most one item, so only the first is read.
            LocalMedia media = result.get(0);
            // Prefers the real path and falls back to the stored path when the real one is empty.
            listener.onChosen(TextUtils.isEmpty(media.getRealPath()) ? media.getPath() : media.getRealPath());
        }

        @Override
        public void onCancel() {
            listener.onCancel();
        }
    }
}
