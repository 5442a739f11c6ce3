package com.solrino.module_notify.activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solrino.module_notify.R;
import com.solrino.module_notify.adapter.PagerTabs;
import com.solrino.module_notify.bean.MouldTypeBean;
import com.solrino.module_notify.databinding.NotifyActivityMouldBinding;
import com.solrino.module_notify.fragment.NotifyMouldFragment;
import com.solrino.module_notify.viewmodel.MouldActivityViewModel;
import com.valrivel.lib_base.mvvm.BaseMvvmActivity;
import com.valrivel.lib_widget.statuslayout.PageStatusLayout;

import java.util.ArrayList;
import java.util.List;

import app.core.widget.status.StatusView;

/**
 * 通知模板：分类为标签页，每页一个模板列表；点选的模板回到发布页
 */
@Route(path = "/NOTIFY/NotifyMouldActivity")
public class NotifyMouldActivity extends BaseMvvmActivity<NotifyActivityMouldBinding, MouldActivityViewModel> implements StatusView {

    @Override
    public int getLayoutId() {
        return R.layout.notify_activity_mould;
    }

    @Override
    public MouldActivityViewModel createViewModel() {
        return new ViewModelProvider(this).get(MouldActivityViewModel.class);
    }

    @Override
    public void initView() {
        binding.setViewModel(viewModel);
        setStatusView(this);
    }

    @Override
    public void observeData() {
        viewModel.getUiChange().getShowLoadingEvent().observe(this, loading -> {
            if (loading) {
                showLoading(getString(R.string.notify_loading));
            } else {
                dismissLoading();
            }
        });
        viewModel.getUiChange().getShowErrorEvent().observe(this, o -> showError(v -> refreshData()));
        viewModel.mouldTypes.observe(this, types -> {
            List<String> titles = new ArrayList<>();
            List<Fragment> pages = new ArrayList<>();
            for (MouldTypeBean.DataBean type : types) {
                titles.add(type.name);
                pages.add(NotifyMouldFragment.newInstance(type.id));
            }
            if (pages.isEmpty()) {
                showEmpty();
            } else {
                showContent();
                PagerTabs.bind(binding.indicator, binding.viewPager, getSupportFragmentManager(), titles, pages);
            }
        });
        refreshData();
    }

    @Override
    public void refreshData() {
        viewModel.loadMouldTypes();
    }

    @Override
    public PageStatusLayout getStatusLayout() {
        return binding.statusLayout;
    }
}
