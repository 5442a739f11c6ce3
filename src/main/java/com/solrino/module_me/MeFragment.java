/*
 * Teacher "me" page: a menu list drawn by MinePageItemAdapter, plus user info held in
 * MeFragmentViewModel. initView loads the menu JSON from the UI cache under one key and gives the
 * adapter the current user. initObservers keeps the page up to date: the user-detail LiveBus event
 * is parsed into CacheUserInfo and written to the view model, whose observer passes it to the
 * adapter and redraws the list. A second LiveBus event's text goes to the adapter's subtitle.
 */
package com.solrino.module_me;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solrino.module_me.adapter.MinePageItemAdapter;
import com.solrino.module_me.databinding.MeFragmentMeBinding;
import com.solrino.module_me.viewmodel.MeFragmentViewModel;
import com.valrivel.lib_base.bean.CacheUserInfo;
import com.valrivel.lib_base.bus.LiveBus;
import com.valrivel.lib_base.mvvm.BaseMvvmFragment;

import app.base.utils.JsonUtils;
import app.navigation.UiCacheLoader;

/**
 * 教师的"我的"页：教师信息、设置入口与教师菜单（缓存的或内置的 teacherList.json）
 */
@Route(path = "/user/main/teacher/fragment")
public class MeFragment extends BaseMvvmFragment<MeFragmentMeBinding, MeFragmentViewModel> {

    public MinePageItemAdapter pageItemAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.me_fragment_me;
    }

    @Override
    public int getContentLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.me_fragment_me;
    }

    @Override
    public MeFragmentViewModel createViewModel() {
        MeFragmentViewModel meViewModel = new ViewModelProvider(this).get(MeFragmentViewModel.class);
        // The binding receives the view model here, so binding must already exist when
        // createViewModel is called.
        binding.setViewModel(meViewModel);
        return meViewModel;
    }

    @Override
    public void initView() {
        pageItemAdapter = new MinePageItemAdapter();
        // The same key is used to read the cached menu and is passed to the adapter with it.
        pageItemAdapter.loadMenuJson(UiCacheLoader.getInstance().loadUiCache(getContext(), "sp_ui_cache_me_teacher"),
                "sp_ui_cache_me_teacher");
        // Can be null while the view model has no user yet; the observer in initObservers supplies
        // later values.
        pageItemAdapter.setUserInfo(viewModel.getUserInfo().getValue());
        binding.menuRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.menuRecyclerView.setAdapter(pageItemAdapter);
    }

    @Override
    public void initObservers() {
        // The event carries JSON text; it is parsed into the view model, not the adapter, so the
        // observer below is the one path that updates the adapter.
        LiveBus.get("lb_key_user_detail_info", String.class)
                .observe(this, response -> viewModel.getUserInfo().setValue(JsonUtils.fromJson(response, CacheUserInfo.class)));
        LiveBus.get("lb_key_uber_get", String.class).observe(this, points -> pageItemAdapter.setSubtitle(points));
        viewModel.getUserInfo().observe(this, info -> {
            pageItemAdapter.setUserInfo(info);
            // The whole list is redrawn after each user change.
            pageItemAdapter.notifyDataSetChanged();
        });
    }
}
