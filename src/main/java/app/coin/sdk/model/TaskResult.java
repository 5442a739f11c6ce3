/*
 * Gson fills these public fields from the task response; RxSchedulers.handleResult can also read
 * code and message from it by field name.
 */
package app.coin.sdk.model;

/**
 * 优币任务完成结果：status "1" 为本次加了 coinCount 个优币
 */
public class TaskResult {
    public String code;
    public String status;
    public int coinCount;
    public String message;

    public String getCode() {
        return code;
    }

    public String getStatus() {
        return status;
    }

    public int getCoinCount() {
        return coinCount;
    }

    public String getMessage() {
        return message;
    }
}
