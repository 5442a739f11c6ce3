/*
 * Shows one column of the teacher home as a list. The style string given to newInstance decides
 * which header cards sit above the recommended resources, which are loaded from HomeRepo.
 * newInstance stores the style in the arguments, and initView reads it back, builds the adapter
 * with its headers and wires pull-to-refresh to initData. initData loads the public resources and
 * ends the refresh whether it succeeds or fails. All list state lives in the adapter, and the
 * fragment uses the plain BaseViewModel.
 */
package com.solrino.module_main.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.log.Logger;
import com.solrino.module_main.R;
import com.solrino.module_main.adapter.MultiItemListAdapter;
import com.solrino.module_main.bean.RecommentResult;
import com.solrino.module_main.databinding.MainBlankFragmentBinding;
import com.solrino.module_main.ui.view.recoment_resource.RecomentResourceHeaderView;
import com.solrino.module_main.ui.view.shoukebao.ShoukebaoView;
import com.solrino.module_main.ui.view.sync_class.SyncClassItemView;
import com.valrivel.lib_base.mvvm.BaseMvvmFragment;
import com.valrivel.lib_base.mvvm.viewmodel.BaseViewModel;

import java.util.ArrayList;

import app.base.net.http.error.RequestException;
import app.base.net.http.observer.ApiObserver;
import app.base.network.retrofit.rx.RxSchedulers;
import app.service.HomeRepo;

/**
 * 教师首页的一个栏目：栏目样式含 skb 时是授课包卡片，含 sync 时是同步课堂，下面是推荐资源；下拉刷新资源
 */
public class HomeListFragment extends BaseMvvmFragment<MainBlankFragmentBinding, BaseViewModel> {
    /**
     * Created in initView and filled by initData, so initView has to run first or the reply has no
     * adapter to write to.
     */
    public MultiItemListAdapter adapter;

    public static HomeListFragment newInstance(String style) {
        HomeListFragment fragment = new HomeListFragment();
        Bundle args = new Bundle();
        // Read back in initView under the same key; a fragment created without newInstance has no
        // arguments, and requireArguments then throws.
        args.putString("style", style);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_blank_fragment;
    }

    @Override
    public int getContentLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getLayoutId();
    }

    @Override
    public void initView() {
        // String.valueOf turns a missing style into the text "null", so the contains checks below
        // never get a null.
        String style = String.valueOf(requireArguments().getString("style"));
        adapter = new MultiItemListAdapter(new ArrayList<>());
        // Substring tests that don't exclude each other: a style containing both skb and sync gets
        // both cards, the lesson-package card first, because headers stack in the order they are
        // added.
        if (style.contains("skb")) {
            adapter.addHeaderView(new ShoukebaoView(activity));
        }
        if (style.contains("sync")) {
            adapter.addHeaderView(new SyncClassItemView(activity));
        }
        // Added for every style, always below any card added above.
        adapter.addHeaderView(new RecomentResourceHeaderView(activity));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        binding.recyclerView.setAdapter(adapter);
        // A refresh reloads only the resources; the header cards are not rebuilt.
        binding.refreshLayout.setOnRefreshListener(layout -> initData());
    }

    @Override
    public void initData() {
        HomeRepo.getInstance().getPublicResources().compose(RxSchedulers.handleResult()).compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<RecommentResult>() {
                    @Override
                    public void onSuccess(RecommentResult result) {
                        // setNewData replaces the whole item list instead of appending to it.
                        adapter.setNewData(result.getData());
                        binding.refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onFailure(RequestException e) {
                        Logger.w("public resources: " + e.getMessage());
                        // Ends the refresh animation as failed; the list keeps the items it
                        // already had.
                        binding.refreshLayout.finishRefresh(false);
                    }
                });
    }
}
