/*
 * ViewPager that skips the animation on programmatic page changes and whose touch handling can be
 * switched off or bypassed inside a horizontal band. Both filters read state set through
 * IPagerListener: the scrollable flag and a band measured in dp from the view's top.
 */
package com.valrivel.lib_widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import app.feature.web.contract.IPagerListener;

/**
 * ViewPager 切到指定页时不播放滑动动画（手指滑动翻页不变）。
 * 其中的网页可以禁止左右滑动翻页，或给出横幅区（距顶部 startHeight 到 endHeight dp），横幅区内的滑动留给网页
 */
public class NoScrollViewPager extends ViewPager implements IPagerListener {
    private boolean scrollable = true;
    private double bannerStart;
    /**
     * Both bounds are 0 by default, so the band is empty until it is set.
     */
    private double bannerEnd;

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }

    @Override
    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public void setBannerAdLocation(double startHeight, double endHeight) {
        bannerStart = startHeight;
        bannerEnd = endHeight;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Converts the touch y from pixels to dp. For example, 300 px at density 3 is 100 dp,
        // which falls inside a band from 80 to 120.
        double y = ev.getY() / getResources().getDisplayMetrics().density;
        // Returning false leaves the gesture to the child. The band's lower bound is inclusive and
        // its upper bound exclusive.
        if (!scrollable || (y >= bannerStart && y < bannerEnd)) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // While disabled, the pager consumes no touches, so swipes do not turn pages.
        return scrollable && super.onTouchEvent(ev);
    }
}
