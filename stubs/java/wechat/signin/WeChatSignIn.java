/* Stand-in for the WeChat sign-in SDK (a sign-in service, not rebuilt): it hands the app the WeChat
 * identity named by the setting wechat.identity ("token,openId,unionId"), as the SDK hands back a
 * signed-in user; without the setting, sign-in fails as when WeChat is not installed. */
package wechat.signin;

public final class WeChatSignIn {

    public interface Callback {
        void onSignedIn(String token, String openId, String unionId);

        void onFailed(String message);
    }

    private WeChatSignIn() {
    }

    public static void signIn(Callback callback) {
        String[] identity = System.getProperty("wechat.identity", "").split(",");
        if (identity.length == 3) {
            callback.onSignedIn(identity[0], identity[1], identity[2]);
        } else {
            callback.onFailed("未安装微信");
        }
    }
}
