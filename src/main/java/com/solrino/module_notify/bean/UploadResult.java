package com.solrino.module_notify.bean;

/**
 * 文件上传的结果：服务端保存的文件名、类型与资源码
 */
public class UploadResult {
    public DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        public String fileName;
        public String fileType;
        public String rcode;

        public String getFileName() {
            return fileName;
        }

        public String getFileType() {
            return fileType;
        }

        public String getRcode() {
            return rcode;
        }
    }
}
