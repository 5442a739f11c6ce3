/*
 * Lists the mould texts of one category, named by the pid argument that newInstance stores.
 * initView binds the view model, sets it as the adapter's presenter, attaches the adapter to a
 * vertical list and starts loadMoulds. initObservers feeds each loaded list to the adapter, and
 * finishes the host activity when the view model fires its finish event.
 */
package com.solrino.module_notify.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solrino.module_notify.R;
import com.solrino.module_notify.adapter.BindingItemAdapter;
import com.solrino.module_notify.bean.MouldContentBean;
import com.solrino.module_notify.databinding.NotifyFragmentMouldBinding;
import com.solrino.module_notify.viewmodel.MouldFragmentViewModel;
import com.valrivel.lib_base.mvvm.BaseMvvmFragment;

/**
 * 一个分类（pid）的模板文字
 */
public class NotifyMouldFragment extends BaseMvvmFragment<NotifyFragmentMouldBinding, MouldFragmentViewModel> {
    public final BindingItemAdapter<MouldContentBean.DataBean.RecordsBean> adapter = new BindingItemAdapter<>(R.layout.notify_item_mould);

    public static NotifyMouldFragment newInstance(String pid) {
        NotifyMouldFragment fragment = new NotifyMouldFragment();
        Bundle args = new Bundle();
        args.putString("pid", pid);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.notify_fragment_mould;
    }

    @Override
    public int getContentLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getLayoutId();
    }

    @Override
    public MouldFragmentViewModel createViewModel() {
        // The provider is scoped to this fragment, so each category's fragment gets its own view
        // model.
        return new ViewModelProvider(this).get(MouldFragmentViewModel.class);
    }

    @Override
    public void initView() {
        binding.setViewModel(viewModel);
        adapter.presenter = viewModel;
        binding.view.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.view.setAdapter(adapter);
        // requireArguments throws IllegalStateException when no arguments were set; here,
        // newInstance is what sets them.
        viewModel.loadMoulds(requireArguments().getString("pid"));
    }

    @Override
    public void initObservers() {
        // Each emission replaces the whole list through setNewData.
        viewModel.records.observe(getViewLifecycleOwner(), adapter::setNewData);
        viewModel.getUiChange().getFinishEvent().observe(getViewLifecycleOwner(), o -> activity.finish());
    }
}
