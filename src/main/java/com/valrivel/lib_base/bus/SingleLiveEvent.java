package com.valrivel.lib_base.bus;

import androidx.annotation.MainThread;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.common.log.Logger;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A lifecycle-aware observable that sends only new updates after subscription, used for events like
 * navigation and Snackbar messages.
 * <p>
 * This avoids a common problem with events: on configuration change (like rotation) an update
 * can be emitted if the observer is active. This LiveData only calls the observable if there's an
 * explicit call to setValue() or call().
 * <p>
 * Note that only one observer is going to be notified of changes.
 *
 * 只接收订阅后的新的更新的事件，主要在导航和弹框事件中使用
 *
 * 避免了发生在屏幕旋转中的常见问题，绑定时，已经发生更新事件。预防了重复执行
 *
 * 只有一个消息会被通知到 观察者
 */

public class SingleLiveEvent<T> extends MutableLiveData<T> {
  public static final String TAG = "SingleLiveEvent";
  //标识当前发送事件的消息状态，只有当消息被确认分发之后，状态为false。否则是true。
  public final AtomicBoolean mPending = new AtomicBoolean(false);

  @Override
  @MainThread
  public void observe(LifecycleOwner owner, final Observer<? super T> observer) {
    //当注册的观察者的数量大于1时，就会有日志警告，提示只会有一个观察者接受到通知
    if (hasActiveObservers()) {
      Logger.w(TAG, "Multiple observers registered but only one will be notified of changes.");
    }

    //主要监听数据是否改变，改变则通知观察者接受
    super.observe(owner, new Observer<T>() {
      @Override
      public void onChanged(@Nullable T t) {
        //当设置的发送状态为true时,更改状态并且分发消息，false并不会处理。
        if (mPending.compareAndSet(true, false)) {
          observer.onChanged(t);
        }
      }
    });
  }

  /**
   * 手动打开消息分发状态，并且手动分发一次事件
   */
  @Override
  @MainThread
  public void setValue(@Nullable T t) {
    // Must be set before super.setValue, because the wrapped observer dispatches synchronously and
    // checks this flag.
    mPending.set(true);
    // With no active observer the flag stays true, so the next observer to become active receives
    // this value once.
    super.setValue(t);
  }

  /**
   * Used for cases where T is Void, to make calls cleaner.
   */
  @MainThread
  public void call() {
    //主要当接受的事件参数为object时，通过call触发，不必额外构造event对象
    setValue(null);
  }
}
