/*
 * Plain response body that holds only a result code and a message.
 */
package lib.net.http.response;

/**
 * 只有结果码与提示的响应
 */
public class BaseResponse {
    public String code;
    public String message;
}
