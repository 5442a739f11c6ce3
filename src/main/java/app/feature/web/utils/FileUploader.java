/*
 * Looks up the local image's path and copies the body fields into an ordered map. Both are handed
 * to Uploader, whose Observable is subscribed on the IO scheduler with one callback that serves as
 * progress listener and subscriber.
 */
package app.feature.web.utils;

import android.text.TextUtils;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.lib.base.image.LocalImageCache;
import io.reactivex.schedulers.Schedulers;
import lib.core.net.http.upload.UploadCallback;
import lib.core.net.http.upload.Uploader;
import okhttp3.ResponseBody;

/**
 * 网页上传本地图片：localId 的图片（LocalImageCache）作为 "file" 部分，body 的各项作为表单字段，
 * 经 Uploader multipart POST 到页面给的 server。回调在网络线程
 */
public class FileUploader {

    public interface OnUploadListener {
        void onFailure(Throwable error, String localId);

        void onSuccess(String response, String localId);
    }

    public static void upload(String server, String localId, JSONObject body, OnUploadListener listener) {
        // An unknown localId fails at once, on the caller's thread, before any request is made.
        String path = LocalImageCache.get(localId);
        if (TextUtils.isEmpty(path)) {
            listener.onFailure(new IOException("找不到本地图片 " + localId), localId);
            return;
        }
        // LinkedHashMap keeps the body's key order. optString sends every value as text, so 3
        // becomes "3".
        Map<String, Object> values = new LinkedHashMap<>();
        if (body != null) {
            for (Iterator<String> keys = body.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, body.optString(key));
            }
        }
        UploadCallback<ResponseBody> callback = new UploadCallback<ResponseBody>() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onUploadSuccess(ResponseBody reply) {
                try {
                    // Reads the whole reply body as a string. A read failure is reported as an
                    // upload failure for this localId.
                    listener.onSuccess(reply.string(), localId);
                } catch (IOException e) {
                    listener.onFailure(e, localId);
                }
            }

            @Override
            public void onUploadError(Throwable throwable) {
                listener.onFailure(throwable, localId);
            }
        };
        // The same callback object receives upload progress and the stream's result. The upload
        // runs on an IO thread.
        Uploader.getInstance().upload(server, new File(path), values, callback).subscribeOn(Schedulers.io()).subscribe(callback);
    }
}
