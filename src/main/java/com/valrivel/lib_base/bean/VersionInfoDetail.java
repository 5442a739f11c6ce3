/*
 * Wraps a reply with an int code, a message and a Data record of update details: version text,
 * release notes, a download URL, an id and a force-update flag.
 */
package com.valrivel.lib_base.bean;

public class VersionInfoDetail {

    public int code;
    public String message;
    public Data data;

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    /**
     * Success means code is exactly 0, so 1 or -1 give false. Because code is a primitive int that
     * starts at 0, an instance whose code was never set also reports success.
     */
    public boolean isSuccess(){
        return getCode() == 0;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class Data{
        /**
         * A primitive boolean, so it reads false when never set.
         */
        public boolean forceUpdate;
        public String version;
        public String publishText;
        public String apkUrl;
        public String id;

        public String getApkUrl() {
            return apkUrl;
        }

        public String getId() {
            return id;
        }

        public String getPublishText() {
            return publishText;
        }

        public String getVersion() {
            return version;
        }

        public boolean isForceUpdate() {
            return forceUpdate;
        }

        public void setApkUrl(String apkUrl) {
            this.apkUrl = apkUrl;
        }

        public void setForceUpdate(boolean forceUpdate) {
            this.forceUpdate = forceUpdate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPublishText(String publishText) {
            this.publishText = publishText;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
