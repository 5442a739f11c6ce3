/*
 * Lazily creates one shared repository that builds the MessageApi proxy. It registers the
 * portal_url host from the stored Domain and forwards list requests with the Authorization value
 * from BaseRepository. Use getInstance for the shared copy, because the public constructor builds
 * another one.
 */
package app.message.repository;

import android.text.TextUtils;

import com.valrivel.lib_base.bean.BaseRequestBean;
import com.valrivel.lib_base.bean.Domain;

import app.base.core.repository.BaseRepository;
import app.core.data.entity.MessageEntity;
import app.base.network.retrofit.RetrofitHelper;

import io.reactivex.Observable;

import java.util.List;

import app.message.api.MessageApi;

public class MessageRepositoryImpl extends BaseRepository implements MessageRepository {

    /**
     * volatile so that the double-checked locking in getInstance never hands another thread a
     * half-built instance.
     */
    public static volatile MessageRepositoryImpl instance = null;
    public MessageApi api;

    public static MessageRepositoryImpl getInstance() {
        if (instance == null) {
            synchronized (MessageRepositoryImpl.class) {
                if (instance == null) {
                    instance = new MessageRepositoryImpl();
                }
            }
        }
        return instance;
    }

    public MessageRepositoryImpl() {
        api = RetrofitHelper.create(MessageApi.class);
        // Without a non-empty portal URL nothing is registered under portal_url, the key that
        // MessageApi's Domain-Name header names.
        Domain domain = getDomain();
        if (domain != null) {
            //注册 portal_url 对应的域名
            if (!TextUtils.isEmpty(domain.getPortal_url())) {
                RetrofitHelper.putDomain("portal_url", domain.getPortal_url());
            }
        }
    }

    @Override
    public Observable<BaseRequestBean<List<MessageEntity>>> getMessageList(String msgType, int size) {
        // The token is fetched on each call rather than stored at construction.
        return api.getMessageList(getAuthorization(), msgType, size);
    }
}
