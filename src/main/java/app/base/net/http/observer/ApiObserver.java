/*
 * Adapts RxJava's Observer into two callbacks for request results; subscription and completion are
 * ignored, onNext reports each item as a success, and errors are normalized by
 * RequestException.from.
 */
package app.base.net.http.observer;

import app.base.net.http.error.RequestException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求结果回调：成功走 onSuccess，任何失败都包装成 RequestException 走 onFailure
 */
public abstract class ApiObserver<T> implements Observer<T> {

    public abstract void onSuccess(T data);

    public abstract void onFailure(RequestException e);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(RequestException.from(e));
    }

    @Override
    public void onComplete() {
    }
}
