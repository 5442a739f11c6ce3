/*
 * Carries the share parameters passed between the page, the share dialogs and ShareListener.
 * title, iconUrl, pageUrl, desc, platform and type can be read back. style, id and fileName have
 * only setters here, so nothing in this code reads them once they are set.
 */
package lib.social.share.model;

/**
 * 分享内容（网页的分享参数）
 */
public class ShareData {
    private String platform;
    private String title;
    private String iconUrl;
    private String pageUrl;
    private String desc;
    private String style;
    private String id;
    private String fileName;
    private String type;

    public String getPlatform() { return platform; }
    public void setPlatform(String platform) { this.platform = platform; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getIconUrl() { return iconUrl; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public String getPageUrl() { return pageUrl; }
    public void setPageUrl(String pageUrl) { this.pageUrl = pageUrl; }
    public String getDesc() { return desc; }
    public void setDesc(String desc) { this.desc = desc; }
    public void setStyle(String style) { this.style = style; }
    public void setId(String id) { this.id = id; }
    public void setFileName(String fileName) { this.fileName = fileName; }
    public String getType() { return type; }
    public void setType(String type) { this.type = type; }
}
