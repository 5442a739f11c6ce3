/*
 * Normalizes any request failure into one exception with a status code and a user-facing message,
 * which ApiObserver hands to onFailure; from picks code and text by the failure's type, and an
 * exception already of this type passes through unchanged.
 */
package app.base.net.http.error;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * 请求失败：code 为 HTTP 状态码（网络不通时为 -1），localMessage 为给用户看的提示，
 * 服务端返回了 message 时就是它
 */
public class RequestException extends Exception {
    public static final int NETWORK_ERROR = -1;
    public int code;
    private final String localMessage;

    public RequestException(int code, String localMessage, Throwable cause) {
        // The exception's own message is the cause's when there is one, so logs show the
        // underlying error while localMessage keeps the user text.
        super(cause == null ? localMessage : cause.getMessage(), cause);
        this.code = code;
        this.localMessage = localMessage;
    }

    public String getLocalMessage() {
        return localMessage;
    }

    public static RequestException from(Throwable e) {
        if (e instanceof RequestException) {
            return (RequestException) e;
        }
        if (e instanceof HttpException) {
            HttpException http = (HttpException) e;
            String message = "请求失败(" + http.code() + ")";
            try {
                // Any failure here, such as a missing body, non-object JSON or a null message,
                // leaves the generic text; e.g. a 404 with body {"message":"x"} gives code 404 and
                // text x.
                JsonObject body = JsonParser.parseString(http.response().errorBody().string()).getAsJsonObject();
                if (body.has("message")) {
                    message = body.get("message").getAsString();
                }
            } catch (Exception ignored) {
                // 没有可读的错误体时用通用提示
            }
            return new RequestException(http.code(), message, e);
        }
        if (e instanceof IOException) {
            return new RequestException(NETWORK_ERROR, "网络连接失败，请检查网络", e);
        }
        return new RequestException(0, e.getMessage(), e);
    }
}
