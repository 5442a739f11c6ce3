package app.message.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valrivel.lib_base.bean.BaseRequestBean;

import com.base.common.module.service.ModuleService;
import com.common.log.Logger;

import app.base.core.storage.AppCacheManager;
import app.core.data.entity.MessageEntity;
import app.base.net.http.error.RequestException;
import app.base.net.http.observer.ApiObserver;

import app.message.repository.MessageRepositoryImpl;

import io.reactivex.schedulers.Schedulers;

import java.util.List;

@Route(path = "/router_module_message/service_message")
public class MessageServiceImpl implements ModuleService {

    /**
     * Fetches message types 2 to 12 with size 50. A successful result is stored in the local
     * database that the message center reads. Failures are only logged, and the stored messages are
     * left as they were.
     */
    @Override
    public void refresh() {
        MessageRepositoryImpl.getInstance().getMessageList(buildMessageTypes(), 50)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ApiObserver<BaseRequestBean<List<MessageEntity>>>() {

                    @Override
                    public void onFailure(RequestException e) {
                        Logger.w("getMessageList error: " + e.getMessage());

                    }

                    @Override
                    public void onSuccess(BaseRequestBean<List<MessageEntity>> listBaseRequestBean) {
                        // A null body or an unsuccessful flag leaves the stored messages untouched.
                        // The data list is stored as returned, with no null check.
                        if (listBaseRequestBean != null && listBaseRequestBean.isSuccess()) {
                            AppCacheManager.getInstance().getMessageDao().insertMessages(listBaseRequestBean.getData());
                        }
                    }
                });
    }

    /**
     * 生成以逗号分隔的消息类型 2 到 12
     */
    public String buildMessageTypes() {
        // Example output: "2,3,4,5,6,7,8,9,10,11,12," with a comma after the last type.
        StringBuilder builder = new StringBuilder();
        for (int i = 2; i <= 12; i++) {
            builder.append(i + "");
            builder.append(",");
        }
        return builder.toString();
    }

    /**
     * Left empty because refresh() needs no Context.
     */
    @Override
    public void init(Context context) {

    }
}
