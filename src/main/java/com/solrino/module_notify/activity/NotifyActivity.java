/*
 * Shows the notification list with pull-to-refresh and paging, driven by NotifyViewModel. initView
 * binds the view model, sets the refresh and load-more listeners and the NotifyAdapter, whose
 * child clicks ask the view model to download an item's first document attachment. observeData
 * subscribes to the view model's LiveData events for refresh state, paging, the loading dialog,
 * errors and list content. It also handles the download chain: a download event starts
 * DownloadManager, whose finish callback sets the open-file event, which opens the saved file from
 * viewModel.downloadDir. Last, it marks notify messages in the message database through Rx, posts
 * a MessageEvent of type NOTIFY, and makes the first load.
 */
package com.solrino.module_notify.activity;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.solrino.module_notify.R;
import com.solrino.module_notify.adapter.NotifyAdapter;
import com.solrino.module_notify.bean.AttachmentBean;
import com.solrino.module_notify.bean.NotifyBean;
import com.solrino.module_notify.databinding.NotifyActivityNotifyBinding;
import com.solrino.module_notify.viewmodel.NotifyViewModel;
import com.valrivel.lib_base.bus.LiveBus;
import com.valrivel.lib_base.bus.event.MessageEvent;
import com.valrivel.lib_base.config.AppConfig;
import com.valrivel.lib_base.config.MessageType;
import com.valrivel.lib_base.mvvm.BaseMvvmActivity;
import com.valrivel.lib_widget.recyclerview.adapter.BaseQuickAdapter;
import com.valrivel.lib_widget.statuslayout.PageStatusLayout;

import app.base.core.storage.AppCacheManager;
import app.message.dao.MessageDao;
import com.common.log.Logger;
import com.core.net.http.download.DownloadListener;
import com.core.net.http.download.DownloadManager;
import app.base.net.http.error.RequestException;
import app.base.net.http.observer.ApiObserver;
import app.base.network.retrofit.rx.RxSchedulers;
import app.common.lib.tracking.EventTracker;
import com.core.service.file.FileOpener;
import com.common.utils.ResourceUtils;
import app.core.widget.status.StatusView;
import app.notify.attachment.AttachmentHelper;
import app.notify.constant.PublishKeys;

import io.reactivex.Observable;

import java.io.File;

@Route(path = "/NOTIFY/NotifyActivity")
public class NotifyActivity extends BaseMvvmActivity<NotifyActivityNotifyBinding, NotifyViewModel> implements StatusView, View.OnClickListener {

    /**
     * Created in initView; the observers in observeData call it, so it must be set before any of
     * them receives a value.
     */
    public NotifyAdapter adapter;
    @Override
    public int getLayoutId() {
        return R.layout.notify_activity_notify;
    }

    @Override
    public void refreshData() {
        // The same call is made by onClick and at the end of observeData for the first load.
        viewModel.loadNotifies(false);
    }

    @Override
    public NotifyViewModel createViewModel() {
        // Reuses an instance already set; otherwise the activity-scoped ViewModelProvider with an
        // AndroidViewModelFactory for the application creates or returns the NotifyViewModel.
        if (viewModel == null) {
            ViewModelProvider.AndroidViewModelFactory factory = new ViewModelProvider.AndroidViewModelFactory(getApplication());
            viewModel = new ViewModelProvider(this, factory).get(NotifyViewModel.class);
        }
        return viewModel;
    }

    @Override
    public PageStatusLayout getStatusLayout() {
        return binding.statusLayout;
    }

    @Override
    public void initView() {
        binding.setViewModel(viewModel);
        setStatusView(this);
        // Pull-to-refresh goes to viewModel.refresh and paging to viewModel.loadMore; both
        // spinners are ended by the finish events observed in observeData.
        binding.refreshLayout.setOnRefreshListener(layout -> viewModel.refresh());
        binding.refreshLayout.setOnLoadMoreListener(layout -> viewModel.loadMore());

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NotifyAdapter(this);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's data. The cast assumes every item is a
                // NotifyBean.DataBean. The first document attachment is passed on unchecked.
                AttachmentHelper attachmentHelper = new AttachmentHelper(((NotifyBean.DataBean) adapter.getData().get(position)));
                viewModel.downloadAttachment(attachmentHelper.findFirstDocumentAttachment());
            }
        });

        binding.recyclerView.setAdapter(adapter);

        // The title bar's right view is visible only when the app config reports a teacher app,
        // and is GONE otherwise.
        boolean isTeacher = AppConfig.getInstance().getConfig().isTeacherApp();
        binding.titleBar.getRightView().setVisibility(isTeacher ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View view) {
        viewModel.loadNotifies(false);
    }

    @Override
    public void onCreate(@Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracked once per onCreate, so a recreated activity logs the event again.
        EventTracker.trackEvent("e_open_notify", null);
    }

    @Override
    public void observeData() {
        LiveBus.get(PublishKeys.refreshUpdateKey).observe(this, it -> {
            try {
                // LiveData delivers to observers on the main thread, so this sleep holds the main
                // thread for 100 ms before the reload.
                Thread.sleep(100);
                viewModel.loadNotifies(false);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        });

        viewModel.getRefreshChange().getFinishRefreshEvent().observe(this, it -> {
            binding.refreshLayout.finishRefresh();
        });

        viewModel.getRefreshChange().getFinishLoadMoreEvent().observe(this, it -> {
            binding.refreshLayout.finishLoadMore();
        });

        // Each load-more page is appended to the adapter, while the getNotifyList observer below
        // replaces the data.
        viewModel.getLoadMoreData().observe(this, it -> adapter.addData(it));

        viewModel.getRefreshChange().getNoMoreDataEvent().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                binding.refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });

        viewModel.getUiChange().getShowLoadingEvent().observe(this, it -> {
            // true shows the loading dialog with the notify_loading string; false dismisses it,
            // which the download callbacks below rely on.
            if (it) {
                showLoading(ResourceUtils.getString(R.string.notify_loading));
            } else {
                dismissLoading();
            }
        });

        viewModel.getUiChange().getFinishEvent().observe(this, it -> finish());

        viewModel.getUiChange().getShowErrorEvent().observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {

                // The error page is shown only when the adapter holds no items, so a failed
                // refresh or page load keeps an already filled list on screen.
                if(adapter.getData().size() == 0){
                    showError(NotifyActivity.this);
                }
            }
        });

        viewModel.getNotifyList().observe(this, it -> {
            // The empty page is shown when the incoming list is empty; it then replaces the adapter data.
            if (it == null || it.isEmpty()) {
                showEmpty();
            } else {
                showContent();
            }
            adapter.setNewData(it);
        });

        viewModel.getOpenFileEvent().observe(this, new Observer<AttachmentBean>() {
            @Override
            public void onChanged(AttachmentBean attachment) {
                // Opens the file at downloadDir plus the attachment name, the same directory and
                // name the download below writes to, passing the attachment's file type.
                FileOpener.openFile(NotifyActivity.this, new File(viewModel.downloadDir, attachment.getName()), attachment.getFileType());
            }
        });

        viewModel.getDownloadEvent().observe(this, new Observer<AttachmentBean>() {
            @Override
            public void onChanged(AttachmentBean attachment) {
                // If download returns false, the loading dialog is hidden at once; otherwise the
                // listener hides it on failure, pause, cancel or finish.
                if(!DownloadManager.getInstance().download(NotifyActivity.this,
                        attachment.getUrl(), viewModel.downloadDir,
                        attachment.getName(),new DownloadListener(){
                            @Override
                            public void onFail(String error) {
                                viewModel.getUiChange().getShowLoadingEvent().setValue(false);
                                Logger.info("down onFail: " + error);
                            }

                            @Override
                            public void onProgress(long currentProgress,long maxProgress) {
                                Logger.d("down onProgress" + currentProgress);
                            }

                            @Override
                            public void onStartDownload() {
                                Logger.d("down onStartDownload");
                            }

                            @Override
                            public void onPauseDownload() {
                                viewModel.getUiChange().getShowLoadingEvent().setValue(false);
                                Logger.info("down onPauseDownload");
                            }

                            @Override
                            public void onCancelDownload() {
                                viewModel.getUiChange().getShowLoadingEvent().setValue(false);
                            }

                            @Override
                            public void onFinishDownload(String path) {
                                // The loading dialog is hidden first, then the same attachment
                                // goes to the open-file event, which the observer above opens.
                                viewModel.getUiChange().getShowLoadingEvent().setValue(false);
                                Logger.info("down onFinishDownload");
                                viewModel.getOpenFileEvent().setValue(attachment);
                            }
                        })){
                    viewModel.getUiChange().getShowLoadingEvent().setValue(false);
                }
            }
        });

        //消息中心消息
        final MessageDao messageDao = AppCacheManager.getDatabase().messageDao();
        // The work runs on the schedulers RxSchedulers.applySchedulers sets, and the MessageEvent
        // is posted only after updateNotifyMessages returns; the empty callbacks ignore both
        // outcome and errors.
        Observable.create(e -> {
            messageDao.updateNotifyMessages();
            MessageEvent event = new MessageEvent();
            event.setMessageType(MessageType.Type.NOTIFY);
            LiveBus.get(MessageEvent.class).post(event);
        }) .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver() {
                    @Override
                    public void onFailure(RequestException exception) {
                    }

                    @Override
                    public void onSuccess(Object o) {
                    }
                });
        // The first load comes after every observer is registered, so its results reach the list,
        // refresh and error handlers.
        refreshData();
    }
}
