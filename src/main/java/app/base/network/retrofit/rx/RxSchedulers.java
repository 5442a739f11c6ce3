/*
 * Provides thread-switching transformers and a result check for request streams; handleResult
 * inspects any response object by reflection, looking up fields named success, code and message in
 * its class or superclasses, so response models need no common base type.
 */
package app.base.network.retrofit.rx;

import java.lang.reflect.Field;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import lib.core.net.http.exception.ApiException;

/**
 * 线程切换
 */
public class RxSchedulers {

    /**
     * 在 io 线程订阅
     */
    public static <T> ObservableTransformer<T, T> io() {
        return upstream -> upstream.subscribeOn(Schedulers.io());
    }

    /**
     * 在主线程接收结果
     */
    public static <T> ObservableTransformer<T, T> mainThread() {
        return upstream -> upstream.observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 在 io 线程请求，在主线程接收
     */
    public static <T> ObservableTransformer<T, T> applySchedulers() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 直接失败的请求，例如缺少登录信息时
     */
    public static <T> Observable<T> error(Throwable error) {
        return Observable.error(error);
    }

    /**
     * 检查响应的业务结果：success 为 false，或 code 不是 "200"/"0" 时转为失败，提示为响应的 message
     */
    public static <T> ObservableTransformer<T, T> handleResult() {
        return upstream -> upstream.map(RxSchedulers::checkResult);
    }

    /**
     * For example code "200" or the number 0 passes, code 500 fails, and a result with neither
     * success nor code fields passes unchanged; a failure becomes an error on the stream.
     */
    private static <T> T checkResult(T result) throws Exception {
        Object success = field(result, "success");
        Object code = field(result, "code");
        // success fails only when it is a Boolean false; a string "false" does not count.
        boolean failed = Boolean.FALSE.equals(success)
                || code != null && !"200".equals(String.valueOf(code)) && !"0".equals(String.valueOf(code));
        if (failed) {
            Object message = field(result, "message");
            throw new ApiException(message == null ? "请求失败" : String.valueOf(message));
        }
        return result;
    }

    private static Object field(Object target, String name) throws IllegalAccessException {
        // Walks from the runtime class upward, so a field in a subclass hides one of the same name
        // in a parent; null means no class declares it.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(target);
            } catch (NoSuchFieldException e) {
                // 看父类
            }
        }
        return null;
    }
}
