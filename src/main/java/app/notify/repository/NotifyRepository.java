package app.notify.repository;

import com.solrino.module_notify.bean.MouldContentBean;
import com.solrino.module_notify.bean.MouldTypeBean;
import com.solrino.module_notify.bean.NotifyBean;
import com.solrino.module_notify.bean.NotifyReceiverBean;
import com.solrino.module_notify.bean.PublishResultBean;

import lib.net.http.response.BaseResponse;

import e.a.b0;

import java.util.Map;

/**
 * @description :回调通知
 */
public interface NotifyRepository {



    b0<NotifyReceiverBean> getNotifyReceivers(Map<String, String> params);

    /**
     * Callers choose only the page. The implementation fixes the message type.
     */
    b0<NotifyBean> getNotifyPage(String page);


    /**
     * Template calls carry no Authorization header.
     */
    b0<MouldTypeBean> getMouldTypes(String usertype);

    b0<MouldContentBean> getMouldContents(String pid,String page);

    /**
     * Callers supply every header, including any authorization, because none is added here.
     */
    b0<PublishResultBean> publishNotify(Map<String,String> headers,Map<String,String> params);
    b0<BaseResponse> markNotifyRead(String msgId);
}
