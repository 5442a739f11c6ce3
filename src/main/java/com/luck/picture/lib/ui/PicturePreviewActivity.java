/*
 * Shows a photo that was just taken and returns RESULT_USE when it is accepted; the photo is
 * handed over through a static field that must be set before the activity starts.
 */
package com.luck.picture.lib.ui;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.luck.picture.lib.R;
import com.otaliastudios.cameraview.PictureResult;

/**
 * 拍照预览：显示刚拍的照片；"使用照片"回结果 50，"重拍"直接返回
 */
public class PicturePreviewActivity extends AppCompatActivity {
    public static final int RESULT_USE = 50;
    /**
     * Because this field is static, it must be set before startActivity, and it stays referenced
     * after this activity finishes.
     */
    private static PictureResult pictureResult;

    public static void setPictureResult(@Nullable PictureResult result) {
        pictureResult = result;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.picture_activity_media_preview);
        ImageView image = findViewById(R.id.iv_preview);
        if (pictureResult != null) {
            // Decodes asynchronously into a bitmap that fits within 1000 by 1000; with no result,
            // the image view stays empty.
            pictureResult.toBitmap(1000, 1000, image::setImageBitmap);
        }
        findViewById(R.id.tv_use).setOnClickListener(v -> {
            setResult(RESULT_USE);
            finish();
        });
        // Finishing without setResult gives the caller RESULT_CANCELED.
        findViewById(R.id.tv_retake).setOnClickListener(v -> finish());
    }
}
