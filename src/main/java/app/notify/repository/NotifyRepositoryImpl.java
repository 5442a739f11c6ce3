/*
 * Lazily creates one shared repository that builds the NotifyApi proxy and registers the
 * portal_url host from the stored Domain. It then forwards each call to the API. For receivers,
 * the notification page and read marking it adds the Authorization value from BaseRepository.
 * Template, publish and signature calls go out with only what the caller passes.
 */
package app.notify.repository;

import android.text.TextUtils;

import com.solrino.module_notify.bean.MouldContentBean;
import com.solrino.module_notify.bean.MouldTypeBean;
import com.solrino.module_notify.bean.NotifyBean;
import com.solrino.module_notify.bean.NotifyReceiverBean;
import com.solrino.module_notify.bean.PublishResultBean;
import com.valrivel.lib_base.bean.Domain;

import app.base.core.repository.BaseRepository;
import app.base.network.retrofit.RetrofitHelper;
import lib.net.http.response.BaseResponse;

import com.valrivel.lib_base.bean.UploadSignBean;

import io.reactivex.Observable;

import java.util.Map;

import app.notify.api.NotifyApi;

/**
 * @description :回调通知仓库
 */
public class NotifyRepositoryImpl extends BaseRepository implements NotifyRepository {

    /**
     * volatile so that the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    public static volatile NotifyRepositoryImpl instance = null;
    public NotifyApi api;

    public static NotifyRepositoryImpl getInstance() {
        if (instance == null) {
            synchronized (NotifyRepositoryImpl.class) {
                if (instance == null) {
                    instance = new NotifyRepositoryImpl();
                }
            }
        }
        return instance;
    }

    public NotifyRepositoryImpl() {
        api = RetrofitHelper.create(NotifyApi.class);
        // Without a non-empty portal URL nothing is registered under portal_url, the key that
        // every NotifyApi method's Domain-Name header names.
        Domain domain = getDomain();
        if (domain != null) {
            //注册 portal_url 对应的域名
            if (!TextUtils.isEmpty(domain.getPortal_url())) {
                RetrofitHelper.putDomain("portal_url", domain.getPortal_url());
            }
        }
    }

    @Override
    public Observable<NotifyReceiverBean> getNotifyReceivers(Map<String, String> params) {
        return api.getNotifyReceivers(getAuthorization(),params);
    }

    @Override
    public Observable<NotifyBean> getNotifyPage(String page) {
        // msgType is always "1" here, while MessageServiceImpl requests types 2 to 12 through the
        // same endpoint.
        return api.getNotifyPage(getAuthorization(), page, "1");
    }

    @Override
    public Observable<MouldTypeBean> getMouldTypes(String usertype) {
        // These template requests carry no Authorization header from this repository.
        return api.getMouldTypes(usertype);
    }

    @Override
    public Observable<MouldContentBean> getMouldContents(String pid, String page) {
        return api.getMouldContents(pid,page);
    }

    @Override
    public Observable<PublishResultBean> publishNotify(Map<String, String> headers, Map<String, String> params) {
        // Publishing adds nothing, so any token must already be in the caller's headers map.
        return api.publishNotify(headers,params);
    }

    @Override
    public Observable<BaseResponse> markNotifyRead(String msgId) {

        return api.markNotifyRead(getAuthorization(),msgId);
    }

    @Override
    public Observable<UploadSignBean> getDownloadSign(Map<String, String> headers) {
        // Signature requests also send only the caller's headers, which NotifyApi describes as
        // timestamp, rcode, appId and app.
        return api.getDownloadSign(headers);
    }

    @Override
    public Observable<UploadSignBean> getUploadSign(Map<String, String> headers) {
        return api.getUploadSign(headers);
    }
}
