package app.common.lib.service;

import com.valrivel.lib_base.base.BaseApplication;

/**
 * 应用内广播的 action
 */
public class BroadcastActions {

    /**
     * 通知消息到达，extra messageType 是 MessageEvent 的类型
     */
    public static String getNotifyAction() {
        return BaseApplication.getInstance().getPackageName() + ".action.NOTIFY";
    }
}
