/*
 * Declares bind, status and unbind operations for a WeChat link, each returning an Observable
 * result.
 */
package d.z.h.n.service;

import com.solrino.module_me.bean.BindStatusBean;
import com.valrivel.lib_base.bean.BaseRequestBean;

import io.reactivex.Observable;

public interface WeChatBindService {

    Observable<BaseRequestBean> bindWeChat(String unionId);

    Observable<BindStatusBean> getBindStatus();

    Observable<BaseRequestBean> unbindWeChat();
}
