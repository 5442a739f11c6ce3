/*
 * Opens the picture selector for a single video, taken either from the gallery or from a new
 * recording. Both paths hand the result to ImageChooser's path callback, so video picks and image
 * picks share one result path and one listener type.
 */
package app.feature.web.utils;

import android.app.Activity;

import com.appcore.base.image.ImageEngine;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import org.json.JSONObject;

/**
 * 网页选视频（相册）、录视频（应用自己的相机），回传本地路径
 */
public class VideoChooser {
    private final Activity activity;
    private final OnChooseListener listener;

    /**
     * Extends the image chooser's listener so that the same ImageChooser.PathCallback can deliver
     * video results.
     */
    public interface OnChooseListener extends ImageChooser.OnChooseListener {
    }

    public VideoChooser(Activity activity, OnChooseListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    public void choose(JSONObject options) {
        // SINGLE mode means at most one video comes back from each pick.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofVideo())
                .selectionMode(PictureConfig.SINGLE)
                .loadImageEngine(ImageEngine.getInstance())
                .forResult(new ImageChooser.PathCallback(listener));
    }

    public void record(JSONObject options) {
        // isUseCustomCamera(true) records with the selector's own camera screen rather than the
        // system camera app.
        PictureSelector.create(activity)
                .openCamera(PictureMimeType.ofVideo())
                .isUseCustomCamera(true)
                .loadImageEngine(ImageEngine.getInstance())
                .forResult(new ImageChooser.PathCallback(listener));
    }
}
