/*
 * Downloads an image with the shared OkHttp client, then writes the bytes through MediaStore into
 * Pictures. Android 10 and later use a relative path; earlier versions use an absolute file path.
 * Each outcome ends in a toast on the UI thread.
 */
package app.feature.web.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.annotation.NonNull;

import com.common.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

import app.base.network.retrofit.RetrofitHelper;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 保存网页图片到相册：下载地址里的图片，写进系统相册的 Pictures 目录
 */
public class ImageSaver {

    public void save(Activity activity, String url) {
        Request request;
        try {
            // OkHttp rejects malformed or non-HTTP URLs with IllegalArgumentException. That shows
            // the failure toast without making a request.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            ToastUtils.show("图片保存失败");
            return;
        }
        // enqueue runs the callbacks on OkHttp's threads, so every toast is posted back to the UI
        // thread.
        RetrofitHelper.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                activity.runOnUiThread(() -> ToastUtils.show("图片保存失败"));
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) {
                boolean saved;
                // try-with-resources closes the response, and with it the body, whatever the
                // outcome.
                try (Response reply = response) {
                    // A non-2xx reply fails without writing anything. The whole image is read into
                    // memory before writing.
                    saved = reply.isSuccessful() && write(activity.getContentResolver(), reply.body().bytes());
                } catch (IOException e) {
                    saved = false;
                }
                // Copied into an effectively final local so the UI-thread lambda can capture it.
                boolean done = saved;
                activity.runOnUiThread(() -> ToastUtils.show(done ? "图片已保存到相册" : "图片保存失败"));
            }
        });
    }

    private boolean write(ContentResolver resolver, byte[] image) throws IOException {
        // The file name comes from the current epoch milliseconds and always ends in .jpg,
        // whatever the real format is.
        String name = "IMG_" + System.currentTimeMillis() + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // From Android 10, MediaStore places the file by relative path. Earlier versions need the
        // absolute path in DATA and an existing Pictures directory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        } else {
            File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            dir.mkdirs();
            values.put(MediaStore.Images.Media.DATA, new File(dir, name).getPath());
        }
        // A null URI means MediaStore refused the insert, so the save is reported as failed.
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return false;
        }
        // Writes the downloaded bytes into the new MediaStore entry and closes the stream. A write
        // error surfaces as IOException and becomes the failure toast.
        try (OutputStream out = resolver.openOutputStream(uri)) {
            out.write(image);
        }
        return true;
    }
}
