/*
 * Holds share settings in a chained builder and defines the callback for share outcomes; each
 * outcome names the platform string it concerns.
 */
package app.lib.share;

import android.app.Activity;

/**
 * 分享参数与分享结果回调
 */
public class ShareParams {

    public interface ShareListener {
        void onCancel(String platform);

        void onError(String platform, Throwable throwable);

        void onSuccess(String platform);
    }

    /**
     * Fields are package-private so other classes in app.lib.share can read them directly. Every
     * setter returns this for chaining, and fields that are never set stay null.
     */
    public static class Builder {
        /**
         * Fixed at construction; it is the only field without a setter.
         */
        final Activity activity;
        String platform;
        String pageUrl;
        String type;
        String iconUrl;
        String title;
        String desc;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setPlatform(String platform) {
            this.platform = platform;
            return this;
        }

        public Builder setPageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
            return this;
        }

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        public Builder setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }
    }
}
