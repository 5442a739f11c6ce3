/*
 * Loads, page by page, the receivers of one message filtered by a read flag, and sends a reminder
 * notice to them. loadReceivers stores msgId, readFlag and pageSize, fetches page 1 into the
 * receiver LiveData, and sets the page counter to 2. While full pages come back, it chains into
 * loadMore, which appends each later page. refresh repeats loadReceivers with the stored values,
 * so loadReceivers must run before loadMore or refresh. publishNotice sends the comma-joined
 * usernames of every receiver loaded so far and reports the outcome through the loading event and
 * publishEvent.
 */
package com.solrino.module_notify.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.tencent.smtt.utils.Md5Utils;
import com.solrino.module_notify.R;
import com.solrino.module_notify.bean.NotifyReceiverBean;
import com.solrino.module_notify.bean.PublishResultBean;
import com.valrivel.lib_base.bean.CacheUserInfo;
import com.valrivel.lib_base.bus.SingleLiveEvent;
import com.valrivel.lib_base.mvvm.viewmodel.BaseRefreshViewModel;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.log.Logger;
import app.base.core.router.service.LoginService;
import app.base.net.http.error.RequestException;
import app.base.net.http.observer.ApiObserver;
import app.base.network.retrofit.rx.RxSchedulers;
import com.common.utils.ResourceUtils;
import com.common.utils.ToastUtils;
import app.notify.repository.NotifyRepositoryImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReceiverFragmentViewModel extends BaseRefreshViewModel<NotifyReceiverBean.DataBean> {
    /**
     * msgId, readFlag and pageSize are written only by loadReceivers and reused by loadMore and
     * refresh for every later request.
     */
    public String msgId;
    /**
     * Sent as the "read" parameter; isUnread treats exactly "0" as unread.
     */
    public String readFlag;
    /**
     * Kept as a string for the request, but each success path parses it with Integer.valueOf, so
     * it must be a decimal integer such as "20".
     */
    public String pageSize;
    /**
     * Use getReceiverList rather than this field, which stays null until that getter first creates
     * it.
     */
    public MutableLiveData<List<NotifyReceiverBean.DataBean>> receiverList;
    public SingleLiveEvent publishEvent;
    public SingleLiveEvent<Boolean> dismissEvent;

    public ReceiverFragmentViewModel(Application application) {
        super(application);
    }

    /**
     * Any other value, including null, gives false.
     */
    public boolean isUnread() {
        return "0".equals(readFlag);
    }

    @Override
    public void accept(Object o) throws Exception {

    }

    /**
     * Requests the page held in page, which loadReceivers sets first. The page is appended to the
     * list that loadReceivers stored, or to the empty one held before that.
     */
    @Override
    public void loadMore() {
        Map<String, String> params = new HashMap<>();
        params.put("msgId", msgId);
        params.put("read", readFlag);
        // The page counter was set to 2 by loadReceivers and grows by one after each accepted
        // page.
        params.put("page", page.get() + "");
        params.put("size", pageSize);
        NotifyRepositoryImpl.getInstance().getNotifyReceivers(params).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult()).subscribe(new ApiObserver<NotifyReceiverBean>() {
            @Override
            public void onFailure(RequestException apiException) {
                Logger.w("failure: " + apiException.getLocalMessage() + ": " + apiException.getMessage());
                ToastUtils.show(apiException.getLocalMessage());
                getRefreshChange().getFinishLoadMoreEvent().call();
            }

            @Override
            public void onSuccess(NotifyReceiverBean receiverBean) {
                Logger.info("success: " + receiverBean);
                if (receiverBean.getCode() == 200 && receiverBean.getSubCode() == 200) {
                    // The counter advances only when both code and subCode are 200, so after a
                    // rejected or failed response the next loadMore asks for the same page again.
                    page.set(page.get() + 1);
                    if (receiverBean.getData() != null) {
                        // Appends in place to the list held by the LiveData without calling
                        // setValue, so observers are not notified by this step alone.
                        getReceiverList().getValue().addAll(receiverBean.getData());
                    }
                    if (receiverBean.getData() != null && receiverBean.getData().size() != 0) {
                        getRefreshChange().getFinishLoadMoreEvent().call();
                        // a full page means more receivers may follow
                        if (receiverBean.getData().size() >= Integer.valueOf(pageSize)) {
                            // With pageSize "20", a first page of 20 triggers page 2; if that also
                            // returns 20 it triggers page 3, and a page of 7 then stops the chain.
                            loadMore();
                        }
                    } else {
                        // A null or empty page means the end of the list.
                        getRefreshChange().getNoMoreDataEvent().call();
                    }
                } else {
                    getRefreshChange().getFinishLoadMoreEvent().call();
                }
            }
        });
    }

    @Override
    public void refresh() {
        // Before any loadReceivers call, this sends null msgId, readFlag and pageSize.
        loadReceivers(msgId, readFlag, pageSize);
    }

    public MutableLiveData<List<NotifyReceiverBean.DataBean>> getReceiverList() {
        // Lazily created with an empty list, so getValue is not null for the appends in loadMore.
        if (receiverList == null) {
            receiverList = new MutableLiveData<>(new ArrayList<>());
        }
        return receiverList;
    }

    public void loadReceivers(String msgId, String readFlag, String pageSize) {
        this.msgId = msgId;
        this.readFlag = readFlag;
        this.pageSize = pageSize;
        // Page 1 is requested directly below, so the counter is set to the page loadMore should
        // ask for next.
        page.set(2);
        Map<String, String> params = new HashMap<>();
        params.put("msgId", msgId);
        params.put("read", readFlag);
        params.put("page", 1 + "");
        params.put("size", pageSize);
        NotifyRepositoryImpl.getInstance().getNotifyReceivers(params).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult()).subscribe(new ApiObserver<NotifyReceiverBean>() {
            @Override
            public void onFailure(RequestException apiException) {
                Logger.w("failure: " + apiException.getLocalMessage() + ": " + apiException.getMessage());
                ToastUtils.show(apiException.getLocalMessage());
                // Loading is cleared on both failure and success.
                setLoading(false);
                getRefreshChange().getFinishRefreshEvent().call();
            }

            @Override
            public void onSuccess(NotifyReceiverBean receiverBean) {
                Logger.info("success: " + receiverBean);
                setLoading(false);
                if (receiverBean.getCode() == 200 && receiverBean.getSubCode() == 200) {
                    if (receiverBean.getData() != null) {
                        // Replaces the whole list with this response's list, and later loadMore
                        // calls append to that same list object; null data leaves the earlier list
                        // in place.
                        getReceiverList().setValue(receiverBean.getData());
                        // A short page ends loading here, while a full page continues with
                        // loadMore from page 2.
                        if (receiverBean.getData().size() >= Integer.valueOf(pageSize)) {
                            loadMore();
                        }
                    }
                }
                // The refresh ends even when the codes are not 200, in which case the list is left
                // unchanged.
                getRefreshChange().getFinishRefreshEvent().call();
            }
        });
    }

    /**
     * Receivers "a" and "b" give "a,b,", since each name gets a trailing comma; a null or empty
     * list gives "".
     */
    public String getReceiverNames() {
        List<NotifyReceiverBean.DataBean> data = getReceiverList().getValue();
        StringBuilder builder = new StringBuilder();
        if (data != null && data.size() != 0) {
            for (int i = 0; i < data.size(); i++) {
                builder.append(data.get(i).getUsername()).append(",");
            }
        }
        return builder.toString();
    }

    public SingleLiveEvent getPublishEvent() {
        publishEvent = createLiveData(publishEvent);
        return publishEvent;
    }

    public SingleLiveEvent getDismissEvent() {
        dismissEvent = createLiveData(dismissEvent);
        return dismissEvent;
    }

    /**
     * The loading indicator is shown first and cleared in both callbacks; the user name and type
     * come from the login service found by its router path.
     */
    public void publishNotice() {
        getUiChange().getShowLoadingEvent().setValue(true);
        LoginService loginService = (LoginService) ARouter.getInstance().build("/router_module_login/service_login").navigation();
        CacheUserInfo cacheUserInfo = loginService.getCacheUserInfo();
        Map<String, String> headers = new HashMap<>();
        // The auth header is the MD5 of the same sysId, msgType and opId values that are sent in
        // the body.
        headers.put("auth", Md5Utils.getMD5("sysId=webmail&msgType=11&opId=YOUR_OP_ID"));
        // The timestamp is a 14-digit string in the device's local time.
        headers.put("timestamp", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
        headers.put("Authorization", NotifyRepositoryImpl.getInstance().getAuthorization());
        Map<String, String> params = new HashMap<>();
        params.put("userName", cacheUserInfo.getUserName());
        params.put("userType", cacheUserInfo.getUserType());
        params.put("userAlias", "");
        params.put("areaId", "");
        params.put("schoolId", "");
        params.put("sysId", "webmail");
        params.put("receiverClass", "0");
        // Only receivers already loaded into the list are included.
        params.put("receiver", getReceiverNames());
        params.put("receiverType", "");
        params.put("msgType", "11");
        params.put("title", ResourceUtils.getString(R.string.notify_receiver_notice));
        params.put("content", ResourceUtils.getString(R.string.notify_receiver_notice_message_content));
        params.put("url", "appscheme://app.example/notify/history");
        params.put("sendTime", "");
        params.put("extraId", "");
        params.put("extraData", ResourceUtils.getString(R.string.notify_receiver_notice_message_exadata));
        params.put("opId", "YOUR_OP_ID");
        params.put("msgPre", "");
        params.put("sendSelf", "");
        params.put("sendUxin", "");
        params.put("sendVsms", "");
        NotifyRepositoryImpl.getInstance().publishNotify(headers, params).compose(RxSchedulers.applySchedulers()).compose(RxSchedulers.handleResult()).subscribe(new ApiObserver<PublishResultBean>() {
            @Override
            public void onFailure(RequestException apiException) {
                Logger.w("failure: " + apiException.getLocalMessage() + ": " + apiException.getMessage());
                ToastUtils.show(apiException.getLocalMessage());
                getUiChange().getShowLoadingEvent().setValue(false);
            }

            @Override
            public void onSuccess(PublishResultBean response) {
                Logger.info("success: " + response);
                getUiChange().getShowLoadingEvent().setValue(false);
                // A null or unsuccessful response posts false and shows the server message, or a
                // fixed fallback text when the response is null.
                if (response != null && response.isSuccess()) {
                    getPublishEvent().setValue(true);
                } else {
                    getPublishEvent().setValue(false);
                    ToastUtils.show(response != null ? response.getMessage() : "提醒失败");
                }
            }
        });
    }
}
