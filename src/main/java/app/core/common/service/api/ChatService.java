package app.core.common.service.api;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 即时消息服务，路由 /router_module_im/service_chat
 */
public interface ChatService extends IProvider {

    /**
     * 连接即时消息
     */
    void initChat();
}
