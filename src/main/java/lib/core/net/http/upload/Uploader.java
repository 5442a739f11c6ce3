/*
 * Uploads a single file as a multipart form through the shared OkHttp client. upload returns a
 * cold Observable: the form is built and the request executed on the subscribing thread only when
 * it is subscribed. The response body is returned in memory, and the callback receives only a
 * final progress of 100.
 */
package lib.core.net.http.upload;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import app.base.network.retrofit.RetrofitHelper;
import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件上传：multipart 表单，values 为表单字段，文件在 file 字段
 */
public class Uploader {
    private static final Uploader INSTANCE = new Uploader();

    public static Uploader getInstance() {
        return INSTANCE;
    }

    /**
     * 订阅时上传；结果只经返回的 Observable 发出，callback 只收进度（上传完成时 100）
     */
    public Observable<ResponseBody> upload(String url, File file, Map<String, Object> values, UploadCallback<?> callback) {
        return Observable.fromCallable(() -> {
            MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, Object> value : values.entrySet()) {
                // Each value becomes a text field through String.valueOf, so a null value is sent
                // as the text "null".
                form.addFormDataPart(value.getKey(), String.valueOf(value.getValue()));
            }
            // The file is sent as application/octet-stream, with its own name as the filename.
            form.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.get("application/octet-stream"), file));
            Response response = RetrofitHelper.client().newCall(new okhttp3.Request.Builder().url(url).post(form.build()).build()).execute();
            try (ResponseBody body = response.body()) {
                if (!response.isSuccessful()) {
                    // A non-2xx status becomes an IOException carrying the code and the body text,
                    // which the Observable emits as an error.
                    throw new IOException("HTTP " + response.code() + " " + body.string());
                }
                callback.onProgress(100);
                // The body is copied into memory before try-with-resources closes it, so the
                // returned body stays readable after the connection is released.
                return ResponseBody.create(body.contentType(), body.bytes());
            }
        });
    }
}
