/*
 * Lazily created singleton that turns the WeChat bind, status and unbind operations into
 * WeChatBindApi calls. It attaches the authorization value from the base repository to each call
 * and passes every result through RxSchedulers.handleResult. Its constructor registers the
 * portal_url base URL only when the domain is present and non-empty. Before sending, binding
 * encrypts the union id with AES, using a key obtained from the device id.
 */
package d.z.h.n.service;

import android.text.TextUtils;

import d.z.h.n.api.WeChatBindApi;
import com.common.base.crypto.AesEncryptor;
import app.base.core.repository.BaseRepository;
import com.common.base.util.DeviceUtils;
import app.base.network.retrofit.RetrofitHelper;
import app.base.network.retrofit.rx.RxSchedulers;
import com.solrino.module_me.bean.BindStatusBean;
import com.valrivel.lib_base.base.BaseApplication;
import com.valrivel.lib_base.bean.BaseRequestBean;
import com.valrivel.lib_base.bean.Domain;
import com.valrivel.lib_base.util.NativeHelper;

import io.reactivex.Observable;

public class WeChatBindRepository extends BaseRepository implements WeChatBindService {

    public WeChatBindApi api;

    public static volatile WeChatBindRepository INSTANCE;

    public static WeChatBindRepository getInstance() {
        // The volatile field and second null check inside the lock keep concurrent first calls
        // from creating two instances.
        if (INSTANCE == null) {
            synchronized (WeChatBindRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new WeChatBindRepository();
                }
            }
        }
        return INSTANCE;
    }

    public WeChatBindRepository() {
        api = RetrofitHelper.create(WeChatBindApi.class);
        Domain domain = getDomain();
        if (domain != null && !TextUtils.isEmpty(domain.getPortal_url())) {
            RetrofitHelper.putDomain("portal_url", domain.getPortal_url());
        }
    }

    @Override
    public Observable<BindStatusBean> getBindStatus() {
        String authorization = getAuthorization();
        return api.getBindState(authorization).compose(RxSchedulers.handleResult());
    }

    @Override
    public Observable<BaseRequestBean> bindWeChat(String unionId) {
        String deviceToken = DeviceUtils.getDeviceId(BaseApplication.getInstance());
        // The AES key comes from passing the device id to the native helper, and it is used here
        // without being stored.
        String key = NativeHelper.getInstance().stringFromJNI(deviceToken);
        String encryptId = null;
        try {
            encryptId = AesEncryptor.encrypt(key, unionId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String authorization = getAuthorization();
        return api.bindWeChat(authorization, encryptId).compose(RxSchedulers.handleResult());
    }

    @Override
    public Observable<BaseRequestBean> unbindWeChat() {
        String authorization = getAuthorization();
        return api.unbindWeChat(authorization).compose(RxSchedulers.handleResult());
    }

}
