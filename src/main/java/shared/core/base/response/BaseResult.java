/*
 * Generic response wrapper holding code, message and a typed data payload.
 */
package shared.core.base.response;

/**
 * 接口响应：code、message 与结果 data
 */
public class BaseResult<T> {
    public String code;
    public String message;
    public T data;

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
