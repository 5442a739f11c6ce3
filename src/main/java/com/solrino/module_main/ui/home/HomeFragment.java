/*
 * Builds a tabbed column page. The view model publishes a column list; showColumns rebuilds the
 * ViewPager adapter with one HomeListFragment per column and a matching row of title views; the
 * page listener keeps just the selected title in its entered state. initData starts
 * viewModel.load. LiveBus messages refresh the user header or jump to the column whose path
 * matches. titles is created in initView and used by showColumns, so column lists must arrive
 * after initView.
 */
package com.solrino.module_main.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solrino.module_main.R;
import com.solrino.module_main.adapter.ViewPagerAdapter;
import com.solrino.module_main.bean.ColumnInfo;
import com.solrino.module_main.databinding.MainFragmentHomeBinding;
import com.solrino.module_main.ui.view.indicator.ScaleTransitionPagerTitleView;
import com.valrivel.lib_base.bus.LiveBus;
import com.valrivel.lib_base.mvvm.BaseMvvmFragment;

import java.util.List;

/**
 * 教师首页：头部，栏目标题与栏目页
 */
@Route(path = "/home/main/fragment")
public class HomeFragment extends BaseMvvmFragment<MainFragmentHomeBinding, HomeFragmentViewModel> {
    public List<ColumnInfo> columns;
    public LinearLayout titles;

    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_home;
    }

    /**
     * The content layout is the same one that getLayoutId returns.
     */
    @Override
    public int getContentLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getLayoutId();
    }

    @Override
    public HomeFragmentViewModel createViewModel() {
        return new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication()))
                .get(HomeFragmentViewModel.class);
    }

    @Override
    public void initView() {
        binding.setViewModel(viewModel);
        // One title per column is added to this row, so a child's index equals its page index.
        titles = new LinearLayout(activity);
        binding.indicator.addView(titles);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The selected title is fully entered and every other one fully left. The cast
                // relies on showColumns being the only code that adds children.
                for (int i = 0; i < titles.getChildCount(); i++) {
                    ScaleTransitionPagerTitleView title = (ScaleTransitionPagerTitleView) titles.getChildAt(i);
                    if (i == position) {
                        title.onEnter(i, titles.getChildCount(), 1f, true);
                    } else {
                        title.onLeave(i, titles.getChildCount(), 1f, true);
                    }
                }
            }
        });
    }

    @Override
    public void initData() {
        viewModel.load();
    }

    @Override
    public void initObservers() {
        viewModel.columns.observe(this, this::showColumns);
        // Any message on this key refreshes the user header; the payload is ignored.
        LiveBus.get("lb_key_user_detail_info", String.class).observe(this, s -> viewModel.showUser());
        // 深度链接 /home/<栏目> 选中路径相同的栏目
        LiveBus.get("lb_key_home_fragment").observe(this, path -> {
            // Before the first list arrives, columns is null and nothing happens. With repeated
            // paths the last match wins: paths [a, b, b] routed to "b" select item 2.
            for (int i = 0; columns != null && i < columns.size(); i++) {
                if (String.valueOf(path).equals(columns.get(i).getPath())) {
                    binding.viewPager.setCurrentItem(i);
                }
            }
        });
    }

    private void showColumns(List<ColumnInfo> list) {
        columns = list;
        // A new adapter is built each time instead of updating the old one.
        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());
        // Old titles are removed so child indexes restart at 0 and stay aligned with the pages.
        titles.removeAllViews();
        // A null list gives an empty adapter and no titles.
        for (int i = 0; list != null && i < list.size(); i++) {
            adapter.addFragment(HomeListFragment.newInstance(list.get(i).getStyle()));
            ScaleTransitionPagerTitleView title = new ScaleTransitionPagerTitleView(activity);
            title.setText(list.get(i).getColumnsName());
            // setPadding takes pixels, so the side padding does not scale with screen density.
            title.setPadding(24, 0, 24, 0);
            // An effectively final copy of i for the click lambda.
            int index = i;
            title.setOnClickListener(v -> binding.viewPager.setCurrentItem(index));
            titles.addView(title);
            // Starts with only the first title entered, matching page 0.
            if (i == 0) {
                title.onEnter(0, list.size(), 1f, true);
            } else {
                title.onLeave(i, list.size(), 1f, true);
            }
        }
        binding.viewPager.setAdapter(adapter);
    }
}
