/*
 * Notification data source for the notify screens: paged notifications, read marking,
 * read-receiver lists, message templates by category, publishing, and upload and download
 * signatures. Each method returns an RxJava Observable of the network reply.
 */
package app.notify.repository;

import com.solrino.module_notify.bean.MouldContentBean;
import com.solrino.module_notify.bean.MouldTypeBean;
import com.solrino.module_notify.bean.NotifyBean;
import com.solrino.module_notify.bean.NotifyReceiverBean;
import com.solrino.module_notify.bean.PublishResultBean;

import lib.net.http.response.BaseResponse;

import com.valrivel.lib_base.bean.UploadSignBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * @description :回调通知
 */
public interface NotifyRepository {



    Observable<NotifyReceiverBean> getNotifyReceivers(Map<String, String> params);

    /**
     * Takes only the page, because the implementation fixes the message type.
     */
    Observable<NotifyBean> getNotifyPage(String page);


    Observable<MouldTypeBean> getMouldTypes(String usertype);

    Observable<MouldContentBean> getMouldContents(String pid,String page);

    /**
     * The headers map is sent as given, so the caller supplies every header the request needs.
     */
    Observable<PublishResultBean> publishNotify(Map<String,String> headers,Map<String,String> params);
    Observable<BaseResponse> markNotifyRead(String msgId);

    Observable<UploadSignBean> getDownloadSign(Map<String, String> headers);

    Observable<UploadSignBean> getUploadSign(Map<String, String> headers);
}
