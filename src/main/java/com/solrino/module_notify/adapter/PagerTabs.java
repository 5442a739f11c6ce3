package com.solrino.module_notify.adapter;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.List;

/**
 * 标签页：MagicIndicator 中每页一个标题（点击切换），ViewPager 中每页一个 Fragment
 */
public final class PagerTabs {

    private PagerTabs() {
    }

    public static void bind(MagicIndicator indicator, ViewPager pager, FragmentManager fm,
                            List<String> titles, List<Fragment> pages) {
        LinearLayout bar = new LinearLayout(indicator.getContext());
        for (int i = 0; i < titles.size(); i++) {
            ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(indicator.getContext());
            title.setText(titles.get(i));
            title.setGravity(Gravity.CENTER);
            int page = i;
            title.setOnClickListener(v -> pager.setCurrentItem(page));
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        indicator.removeAllViews();
        indicator.addView(bar);
        pager.setAdapter(new FragmentPagerAdapter(fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return pages.get(position);
            }

            @Override
            public int getCount() {
                return pages.size();
            }
        });
    }
}
