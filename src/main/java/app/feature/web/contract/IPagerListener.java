/*
 * Implemented by the pager that hosts a web page, so the page can control horizontal paging.
 */
package app.feature.web.contract;

/**
 * 承载网页的翻页容器：页面决定能否左右滑动，以及它的横幅区（滑动留给横幅）
 */
public interface IPagerListener {

    void setScrollable(boolean scrollable);

    /**
     * The two heights bound the banner area where swipes belong to the banner.
     */
    void setBannerAdLocation(double startHeight, double endHeight);
}
