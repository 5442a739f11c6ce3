package shared.core.base.response;

/**
 * 接口结果：code、message 与数据
 */
public class BaseResult<T> {
    public String code;
    public String message;
    public T data;

    public T getData() {
        return data;
    }
}
