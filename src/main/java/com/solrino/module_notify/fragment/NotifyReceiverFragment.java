/*
 * Shows one notice's receivers, filtered by the read argument, PAGE_SIZE at a time, with
 * pull-to-refresh and load-more. newInstance stores msgId and read. initView wires the list, hands
 * the refresh and load-more gestures to the view model and starts loadReceivers. initObservers
 * applies each list, stops the refresh or load-more spinner on the view model's events, and shows
 * a toast when a reminder publish reports success.
 */
package com.solrino.module_notify.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.utils.ToastUtils;
import com.solrino.module_notify.R;
import com.solrino.module_notify.adapter.BindingItemAdapter;
import com.solrino.module_notify.bean.NotifyReceiverBean;
import com.solrino.module_notify.databinding.NotifyFragmentReceiverBinding;
import com.solrino.module_notify.viewmodel.ReceiverFragmentViewModel;
import com.valrivel.lib_base.mvvm.BaseMvvmFragment;

/**
 * 一条通知的已读（read=1）或未读（read=0）接收人，分页；未读页可提醒他们
 */
public class NotifyReceiverFragment extends BaseMvvmFragment<NotifyFragmentReceiverBinding, ReceiverFragmentViewModel> {
    /**
     * Kept as a string because loadReceivers takes the page size as one.
     */
    private static final String PAGE_SIZE = "20";
    public final BindingItemAdapter<NotifyReceiverBean.DataBean> adapter = new BindingItemAdapter<>(R.layout.notify_item_receiver);

    public static NotifyReceiverFragment newInstance(String msgId, String read) {
        NotifyReceiverFragment fragment = new NotifyReceiverFragment();
        Bundle args = new Bundle();
        args.putString("msgId", msgId);
        args.putString("read", read);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.notify_fragment_receiver;
    }

    @Override
    public int getContentLayoutId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return getLayoutId();
    }

    @Override
    public ReceiverFragmentViewModel createViewModel() {
        return new ViewModelProvider(this).get(ReceiverFragmentViewModel.class);
    }

    @Override
    public void initView() {
        binding.setViewModel(viewModel);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerView.setAdapter(adapter);
        // These listeners only forward to the view model; the layout's spinners stop when its
        // finish events arrive in initObservers.
        binding.refreshLayout.setOnRefreshListener(layout -> viewModel.refresh());
        binding.refreshLayout.setOnLoadMoreListener(layout -> viewModel.loadMore());
        // The button is visible only when read is exactly "0"; "1", null or any other value hides
        // it.
        binding.remindButton.setVisibility("0".equals(requireArguments().getString("read")) ? View.VISIBLE : View.GONE);
        viewModel.loadReceivers(requireArguments().getString("msgId"), requireArguments().getString("read"), PAGE_SIZE);
    }

    @Override
    public void initObservers() {
        // Each emitted list replaces the adapter's data.
        viewModel.getReceiverList().observe(getViewLifecycleOwner(), adapter::setNewData);
        viewModel.getRefreshChange().getFinishRefreshEvent().observe(getViewLifecycleOwner(), o -> binding.refreshLayout.finishRefresh());
        // 加载更多的一页直接加在列表里
        viewModel.getRefreshChange().getFinishLoadMoreEvent().observe(getViewLifecycleOwner(), o -> {
            binding.refreshLayout.finishLoadMore();
            adapter.notifyDataSetChanged();
        });
        // The last page ends load-more in the no-more-data state, which stops further load-more
        // gestures; the list is then redrawn just as after a normal page.
        viewModel.getRefreshChange().getNoMoreDataEvent().observe(getViewLifecycleOwner(), o -> {
            binding.refreshLayout.finishLoadMoreWithNoMoreData();
            adapter.notifyDataSetChanged();
        });
        viewModel.getPublishEvent().observe(getViewLifecycleOwner(), success -> {
            // Boolean.TRUE.equals treats null and false alike, so a false or null result shows no
            // toast.
            if (Boolean.TRUE.equals(success)) {
                ToastUtils.show(getString(R.string.notify_receiver_remind_success));
            }
        });
    }
}
