/*
 * A business-level failure whose message is meant to be shown directly.
 */
package lib.core.net.http.exception;

/**
 * 业务失败，message 为给用户看的提示
 */
public class ApiException extends Exception {

    public ApiException(String message) {
        super(message);
    }
}
