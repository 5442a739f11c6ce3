package app.core.common.service.api;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 单聊服务，路由 /router_module_im/service_chat
 */
public interface ChatService extends IProvider {

    /**
     * 开始接收新的单聊消息
     */
    void initChat();
}
