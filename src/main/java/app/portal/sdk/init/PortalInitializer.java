package app.portal.sdk.init;

import app.base.network.retrofit.RetrofitHelper;

/**
 * 门户接口的初始化
 */
public class PortalInitializer {

    /**
     * 登记门户地址，之后 Domain-Name 为 portal_url 的请求都发往它；地址为空时不变
     */
    public static void init(String portalUrl) {
        RetrofitHelper.putDomain("portal_url", portalUrl);
    }
}
