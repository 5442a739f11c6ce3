/*
 * Mutable playlist entry: id, display title, stream URL and a selected flag. AudioPlayManager
 * matches the id against the requested one and plays the URL.
 */
package lib.base.media.audio;

/**
 * 播放列表的一条音频：id、标题、地址
 */
public class AudioItem {
    private String id;
    private String title;
    private String url;
    /** 列表中是否为选中（正在播放）的一条 */
    private boolean selected;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public boolean isSelected() { return selected; }
    public void setSelected(boolean selected) { this.selected = selected; }
}
