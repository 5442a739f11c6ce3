package d.z.h.n.service;

import com.solrino.module_me.bean.BindStatusBean;
import com.valrivel.lib_base.bean.BaseRequestBean;

import e.a.b0;

public interface WeChatBindService {

    /**
     * Takes the plain unionId; encrypting it is left to the implementation.
     */
    b0<BaseRequestBean> bindWeChat(String unionId);

    b0<BindStatusBean> getBindStatus();

    b0<BaseRequestBean> unbindWeChat();
}
