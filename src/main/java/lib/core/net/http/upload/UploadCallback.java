/*
 * Adapts RxJava's Observer to upload callbacks. Each emitted item goes to onUploadSuccess, an
 * error to onUploadError and completion to onUploadComplete; subclasses must also handle progress.
 */
package lib.core.net.http.upload;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * 上传回调：作为 Observer 订阅上传结果（每个文件 onUploadSuccess，全部结束 onUploadComplete）；
 * 交给 Uploader 时只收进度
 */
public abstract class UploadCallback<T> implements Observer<T> {

    public abstract void onProgress(int progress);

    public abstract void onUploadSuccess(T body);

    public abstract void onUploadError(Throwable throwable);

    public void onUploadComplete() {
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(T t) {
        onUploadSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onUploadError(e);
    }

    @Override
    public void onComplete() {
        onUploadComplete();
    }
}
