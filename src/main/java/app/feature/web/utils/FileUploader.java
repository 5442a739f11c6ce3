package app.feature.web.utils;

import android.text.TextUtils;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;

import app.base.network.retrofit.RetrofitHelper;
import app.lib.base.image.LocalImageCache;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网页上传本地图片：localId 的图片（LocalImageCache）作为 "file" 部分，body 的各项作为表单字段，
 * multipart POST 到页面给的 server。回调在网络线程
 */
public class FileUploader {

    public interface OnUploadListener {
        void onFailure(Throwable error, String localId);

        void onSuccess(String response, String localId);
    }

    public static void upload(String server, String localId, JSONObject body, OnUploadListener listener) {
        String path = LocalImageCache.get(localId);
        if (TextUtils.isEmpty(path)) {
            listener.onFailure(new IOException("找不到本地图片 " + localId), localId);
            return;
        }
        File file = new File(path);
        MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
        if (body != null) {
            for (Iterator<String> keys = body.keys(); keys.hasNext(); ) {
                String key = keys.next();
                form.addFormDataPart(key, body.optString(key));
            }
        }
        Request request;
        try {
            request = new Request.Builder().url(server).post(form.build()).build();
        } catch (IllegalArgumentException e) {
            listener.onFailure(e, localId);
            return;
        }
        RetrofitHelper.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure(e, localId);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                if (response.isSuccessful()) {
                    listener.onSuccess(text, localId);
                } else {
                    listener.onFailure(new IOException("HTTP " + response.code() + " " + text), localId);
                }
            }
        });
    }
}
