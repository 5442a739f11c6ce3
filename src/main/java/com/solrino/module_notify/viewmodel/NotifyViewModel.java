/*
 * Backs a paged notification list. loadNotifies always fetches page 1 and resets the page counter
 * to 2. loadMore fetches the counter's page and advances the counter only when that page has
 * entries. refresh calls loadNotifies without the loading dialog. Each successful page is
 * published to the list LiveData and passed to markAsRead, which reports its unread ids to the
 * server. downloadAttachment either fires openFileEvent for a file already in downloadDir, or
 * requests a download signature, builds the URL from it and fires downloadEvent.
 */
package com.solrino.module_notify.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.solrino.module_notify.R;
import com.solrino.module_notify.bean.AttachmentBean;
import com.solrino.module_notify.bean.NotifyBean;
import com.valrivel.lib_base.bean.UploadSignBean;
import com.valrivel.lib_base.bus.SingleLiveEvent;
import com.valrivel.lib_base.constant.ImageUrlProvideConstant;
import com.valrivel.lib_base.mvvm.viewmodel.BaseRefreshViewModel;

import app.notify.repository.NotifyRepositoryImpl;
import lib.net.http.response.BaseResponse;
import lib.core.net.http.file.FileUtils;
import app.base.net.http.error.RequestException;
import app.base.net.http.observer.ApiObserver;
import app.base.network.retrofit.rx.RxSchedulers;
import com.common.module.router.ArouterNav;
import com.common.log.Logger;
import com.common.utils.ResourceUtils;
import com.common.utils.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class NotifyViewModel extends BaseRefreshViewModel<NotifyBean.DataBean> {

    public MutableLiveData<List<NotifyBean.DataBean>> notifyList; //可监听的数据
    /**
     * Stamped with dateFormat after a successful refresh, after a non-empty next page, and also
     * after a failed refresh; a failed loadMore leaves it unchanged.
     */
    public String lastRefreshTime;
    public SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Resolved once when the ViewModel is built; downloadAttachment looks here for an existing
     * file by attachment name.
     */
    public String downloadDir = FileUtils.getDownloadDir(getApplication());
    /**
     * Carries the attachment after its url has been filled from the signed download address.
     */
    public SingleLiveEvent<AttachmentBean> downloadEvent;
    /**
     * Carries the attachment when a file with its name already exists in downloadDir.
     */
    public SingleLiveEvent openFileEvent;

    public NotifyViewModel(@NonNull Application application) {
        super(application);
    }


    /*跳转发布通知页面*/
    public void openPublishActivity() {
        ArouterNav.navigate("/NOTIFY/PublishNotifyActivity");
    }

    /*消息已读*/
    public void markAsRead(NotifyBean notifyBean) {
        // Collects the msg_id of each entry whose read flag is "0", joined by commas.
        List<String> msgIds = new ArrayList<>();
        if (notifyBean != null && notifyBean.getData() != null) {
            for (NotifyBean.DataBean item : notifyBean.getData()) {
                // "0".equals also covers a null read flag, which counts as already read and is
                // skipped.
                if ("0".equals(item.getRead())) {
                    msgIds.add(item.getMsg_id());
                }
            }
        }
        // A page with no unread entry sends no request.
        if (!msgIds.isEmpty()) {
            // For example, unread ids a and b become "a,b". A failure is only logged, so those
            // entries are not retried here.
            NotifyRepositoryImpl.getInstance().markNotifyRead(TextUtils.join(",", msgIds))
                    .compose(RxSchedulers.applySchedulers())
                    .compose(RxSchedulers.handleResult())
                    .subscribe(new ApiObserver<BaseResponse>() {
                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            Logger.info("readNotify success: ");
                        }

                        @Override
                        public void onFailure(RequestException e) {
                            Logger.info("readNotify onFailure: " + e.getMessage());
                        }
                    });
        }
    }

    /*加载消息列表（刷新）*/
    public void loadNotifies(boolean isRefresh) {
        if (!isRefresh) {  //非下拉刷新时显示加载框
            setLoading(true);
        }
        //下一页从第2页开始
        page.set(2);
        // A refresh always asks for page "1", independent of the current page counter.
        NotifyRepositoryImpl.getInstance().getNotifyPage("1")
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribe(new ApiObserver<NotifyBean>() {
                    @Override
                    public void onSuccess(NotifyBean notifyBean) {
                        Logger.info("success: " + notifyBean);
                        setLoading(false);
                        // Sent before the code check so the pull-to-refresh indicator stops on
                        // both branches.
                        getRefreshChange().getFinishRefreshEvent().call();
                        // Both code and subCode must be 200. Otherwise the error view is shown and
                        // the list and lastRefreshTime keep their old values.
                        if (notifyBean.getCode() == 200 && notifyBean.getSubCode() == 200) {
                            getNotifyList().setValue(notifyBean.getData());
                            lastRefreshTime = dateFormat.format(new Date());
                            markAsRead(notifyBean); //设置消息为已读
                        } else {
                            getUiChange().getShowErrorEvent().call();
                        }
                    }

                    @Override
                    public void onFailure(RequestException e) {
                        Logger.error("failure: " + e.getLocalMessage() + ": " + e.getMessage());
                        ToastUtils.show(e.getLocalMessage());
                        setLoading(false);
                        getRefreshChange().getFinishRefreshEvent().call();
                        lastRefreshTime = dateFormat.format(new Date());
                        getUiChange().getShowErrorEvent().call();
                    }

                });
    }

    /*加载下一页*/
    @Override
    public void loadMore() {
        // The counter is sent as text; right after a refresh this is "2".
        NotifyRepositoryImpl.getInstance().getNotifyPage("" + page.get())
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribe(new ApiObserver<NotifyBean>() {
                    @Override
                    public void onSuccess(NotifyBean notifyBean) {
                        Logger.info("success: " + notifyBean);
                        if (notifyBean.getCode() == 200 && notifyBean.getSubCode() == 200) {
                            // An empty page returns before the finish-load-more event, and the
                            // counter stays where it was.
                            if (notifyBean.getData().size() == 0) { //没有更多数据了
                                getRefreshChange().getNoMoreDataEvent().call();
                                return;
                            } else {
                                // For example, asking for page 2 and getting entries moves the
                                // counter to 3 for the next call.
                                page.set(page.get() + 1);
                                lastRefreshTime = dateFormat.format(new Date());
                                markAsRead(notifyBean);
                                getLoadMoreData().setValue(notifyBean.getData());
                            }
                        }
                        // Also reached when code or subCode is not 200; then no data is posted and
                        // the counter is unchanged.
                        getRefreshChange().getFinishLoadMoreEvent().call();
                    }

                    @Override
                    public void onFailure(RequestException e) {
                        Logger.error("failure: " + e.getLocalMessage() + ": " + e.getMessage());
                        ToastUtils.show(e.getLocalMessage());
                        getRefreshChange().getFinishLoadMoreEvent().call();
                    }

                });
    }

    /*下拉刷新*/
    @Override
    public void refresh() {
        loadNotifies(true);
    }

    @SuppressLint("CheckResult")
    public void downloadAttachment(AttachmentBean bean) {
        // Without a bean, rcode or name, no signature can be requested, so the sign-failure toast
        // is shown and the loader is hidden.
        if (bean == null || TextUtils.isEmpty(bean.getRcode()) || TextUtils.isEmpty(bean.getName())) {
            ToastUtils.show(ResourceUtils.getString(R.string.notify_publish_getDownloadSign_fail));
            getUiChange().getShowLoadingEvent().setValue(false);
            return;
        }

        // The cache test uses the file name alone; if a file with that name exists, it opens with
        // no network call.
        if (FileUtils.isFileExists(downloadDir + File.separator + bean.getName())) {
            getOpenFileEvent().setValue(bean);
        } else {
            getUiChange().getShowLoadingEvent().setValue(true);
            //获取下载地址
            Map<String, String> headers = new ArrayMap<>();
            // Seconds since the epoch. The same value goes into the sign headers and into the
            // formatted URL, so the two stay consistent.
            String timestamp = "" + (int) ((System.currentTimeMillis() / 1000));
            headers.put("timestamp", timestamp);
            headers.put("rcode", bean.getRcode());
            headers.put("appId", "YOUR_APP_ID");
            headers.put("app", "YOUR_APP");
            try {
                // The try only catches exceptions thrown while the chain is built; errors raised
                // during the request go to the error consumer below.
                NotifyRepositoryImpl.getInstance().getDownloadSign(headers)
                        .flatMap(new Function<UploadSignBean, ObservableSource<String>>() {

                            @Override
                            public ObservableSource<String> apply(UploadSignBean signBean) throws Exception {
                                // Format arguments in order: app id, app, the timestamp above, the
                                // attachment's rcode, and the signature returned by the sign
                                // request.
                                return Observable.just(String.format(ImageUrlProvideConstant.getBaseDownUrl(), "YOUR_APP_ID", "YOUR_APP", timestamp, bean.getRcode(), signBean.getData()));
                            }
                        })
                        .compose(RxSchedulers.applySchedulers())
                        .compose(RxSchedulers.handleResult())
                        .subscribe(new Consumer<String>() {
                            @Override
                            public void accept(String url) throws Exception {
                                bean.setUrl(url);
                                getDownloadEvent().setValue(bean);
                            }
                        }, error -> {
                            ToastUtils.show(ResourceUtils.getString(R.string.notify_publish_getDownloadSign_fail));
                            getUiChange().getShowLoadingEvent().setValue(false);
                        });
            } catch (Exception e) {
                ToastUtils.show(ResourceUtils.getString(R.string.notify_publish_getDownloadSign_fail));
                getUiChange().getShowLoadingEvent().setValue(false);
            }
        }
    }

    /**
     * Created on first access and kept afterwards.
     */
    public MutableLiveData<List<NotifyBean.DataBean>> getNotifyList() {
        if (notifyList == null) {
            notifyList = new MutableLiveData<>();
        }
        return notifyList;
    }

    /**
     * createLiveData gets the current field value and its result is stored back, so later calls go
     * through the same path.
     */
    public SingleLiveEvent getDownloadEvent() {
        return downloadEvent = createLiveData(downloadEvent);
    }

    public SingleLiveEvent getOpenFileEvent() {
        return openFileEvent = createLiveData(openFileEvent);
    }

    @Override
    public void accept(Object value) throws Exception {
    }
}
