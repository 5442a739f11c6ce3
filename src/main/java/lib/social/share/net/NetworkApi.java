/*
 * Sends "more" action requests with OkHttp and reports the outcome through ResponseCallback. Both
 * get and post run requestData through parse, so empty or malformed input becomes an empty object
 * rather than an error. send then queues the call and reads the reply to decide between onSuccess
 * and onError.
 */
package lib.social.share.net;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Iterator;

import app.base.network.retrofit.RetrofitHelper;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 更多操作的接口请求：地址由网页给出；GET 把 requestData（JSON 对象）的键值放进查询串，POST 把它作为 JSON 正文。
 * 回答的 code 为 "200" 或 "0" 时 onSuccess(code, message, 整个回答)，否则 onError(code, message)。回调在网络线程
 */
public class NetworkApi {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public interface ResponseCallback {
        void onSuccess(int code, String message, String data);

        void onError(int code, String message);
    }

    /**
     * Keeps any query already in url and appends each requestData key after it.
     */
    public static void get(String url, String requestData, ResponseCallback callback) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        JSONObject params = parse(requestData);
        for (Iterator<String> keys = params.keys(); keys.hasNext(); ) {
            String key = keys.next();
            // optString turns non-string values into text: {"id":1} gives id=1, and a nested
            // object is appended as its JSON text.
            builder.appendQueryParameter(key, params.optString(key));
        }
        send(new Request.Builder().url(builder.build().toString()).get().build(), callback);
    }

    public static void post(String url, String requestData, ResponseCallback callback) {
        // Malformed requestData posts "{}" instead of failing.
        RequestBody body = RequestBody.create(JSON, parse(requestData).toString());
        send(new Request.Builder().url(url).post(body).build(), callback);
    }

    /**
     * Returns an empty object for null, empty or unparsable text, so callers never see
     * JSONException.
     */
    private static JSONObject parse(String requestData) {
        try {
            return TextUtils.isEmpty(requestData) ? new JSONObject() : new JSONObject(requestData);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    private static void send(Request request, ResponseCallback callback) {
        RetrofitHelper.client().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // Transport failures report code -1 with a fixed message, so callers cannot tell
                // them apart from a reply whose code was non-numeric.
                callback.onError(-1, "网络连接失败");
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                String text = response.body() == null ? "" : response.body().string();
                JSONObject json = parse(text);
                // The body's "code" wins over the HTTP status. For example, {"code":"0"} gives 0,
                // because optInt parses numeric strings, and {"code":"x"} gives -1. A body without
                // "code" or a non-JSON body falls back to the status, such as 200.
                int code = json.has("code") ? json.optInt("code", -1) : response.code();
                // Reads "message" first and falls back to "msg", else "".
                String message = json.optString("message", json.optString("msg"));
                // Both must hold: HTTP 500 with {"code":0} still goes to onError, and HTTP 200
                // with {"code":401} also goes to onError.
                if (response.isSuccessful() && (code == 200 || code == 0)) {
                    callback.onSuccess(code, message, text);
                } else {
                    callback.onError(code, message);
                }
            }
        });
    }
}
