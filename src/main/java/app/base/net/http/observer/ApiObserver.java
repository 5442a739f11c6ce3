package app.base.net.http.observer;

import app.base.net.http.error.ApiException2;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 请求结果回调：成功走 onSuccess，任何失败都包装成 ApiException2 走 onFailure
 */
public abstract class ApiObserver<T> implements Observer<T> {

    public abstract void onSuccess(T data);

    public abstract void onFailure(ApiException2 e);

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onFailure(ApiException2.from(e));
    }

    @Override
    public void onComplete() {
    }
}
