/*
 * Holds one attachment's file type, name, rcode and URL as plain strings, with a getter and setter
 * for each. Nothing is checked or converted, so any field stays null until it is set.
 */
package com.solrino.module_notify.bean;

public class AttachmentBean {

    public String fileType;
    public String name;
    public String rcode;
    public String url;

    public String getFileType() {
        return fileType;
    }

    public String getName() {
        return name;
    }

    public String getRcode() {
        return rcode;
    }

    public String getUrl() {
        return url;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRcode(String rcode) {
        this.rcode = rcode;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
