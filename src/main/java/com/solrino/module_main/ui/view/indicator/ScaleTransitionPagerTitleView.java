/*
 * Pager title that, on top of the base colour fade, scales linearly between minScale and full size
 * while a tab enters or leaves. The entering title is bold and the leaving one is normal weight.
 */
package com.solrino.module_main.ui.view.indicator;

import android.content.Context;
import android.graphics.Typeface;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionPagerTitleView extends ColorTransitionPagerTitleView {

    public double minScale = 0.88;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {   // 进入
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // enterPercent 0 gives minScale and 1 gives 1.0; with minScale 0.88, half-way in gives
        // 0.94.
        setScaleX((float) (minScale + (1.0 - minScale) * enterPercent));
        setScaleY((float) (minScale + (1.0 - minScale) * enterPercent));
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {  // 离开
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // The mirror of onEnter: leavePercent 0 keeps 1.0 and 1 reaches minScale; half-way out
        // with 0.88 gives 0.94.
        setScaleX((float) ((minScale - 1.0) * leavePercent + 1.0));
        setScaleY((float) ((minScale - 1.0) * leavePercent + 1.0));
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    public double getMinScale() {
        return minScale;
    }

    public void setMinScale(double minScale) {
        this.minScale = minScale;
    }
}
