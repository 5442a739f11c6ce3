/*
 * Runs connectivity checks selected by number and collects every outcome as a new line of one
 * LiveData string. Type 1 reads the active network from ConnectivityManager immediately. Types 2
 * and 3 take a server address from the app config or the stored domain and execute a GET with the
 * shared OkHttp client inside an Rx callable, appending the result when it arrives. Pending
 * requests sit in a CompositeDisposable that is cleared with the ViewModel.
 */
package com.valrivel.tools.help.viewmodel;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.valrivel.lib_base.bean.Domain;
import com.valrivel.lib_base.config.AppConfig;
import com.valrivel.lib_base.mvvm.viewmodel.BaseViewModel;

import app.base.core.repository.BaseRepository;
import app.base.network.retrofit.RetrofitHelper;
import app.base.network.retrofit.rx.RxSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 网络检测：1 本机网络，2 中心服务器，3 当前区域服务器；结果逐行显示在 status 中
 */
public class NetworkCheckViewModel extends BaseViewModel {
    /**
     * Starts as an empty string so the first append writes its line without a leading newline.
     */
    private final MutableLiveData<String> status = new MutableLiveData<>("");
    private final CompositeDisposable disposables = new CompositeDisposable();

    public NetworkCheckViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 检测结果
     */
    public MutableLiveData<String> getStatus() {
        return status;
    }

    /**
     * Types other than 1, 2 or 3 do nothing. Because types 2 and 3 finish asynchronously, their
     * lines appear in completion order, not call order.
     */
    public void checkTarget(int type) {
        if (type == 1) {
            ConnectivityManager manager = (ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            // Only a connected active network counts. A null result, meaning no default network,
            // is reported as not connected.
            append(info != null && info.isConnected() ? "本机网络：已连接 " + info.getTypeName() : "本机网络：未连接");
        } else if (type == 2) {
            check("中心服务器", AppConfig.getInstance().getConfig().getCenterServerUrl());
        } else if (type == 3) {
            Domain domain = new BaseRepository().getDomain();
            // No stored domain leads to a null address, which check reports as not configured
            // instead of making a request.
            check("区域服务器", domain == null ? null : domain.getPortal_url());
        }
    }

    private void check(String name, String url) {
        // Null and empty addresses both stop here, so no request is built from a missing URL.
        if (TextUtils.isEmpty(url)) {
            append(name + "：未配置地址");
            return;
        }
        disposables.add(Observable.fromCallable(() -> {
                    // try-with-resources closes the response once the code is read. Any HTTP
                    // status, even 404 or 500, reaches the success branch; only a thrown
                    // exception, such as an unreachable host or a malformed URL, reaches the error
                    // branch.
                    try (Response response = RetrofitHelper.client().newCall(new Request.Builder().url(url).build()).execute()) {
                        return response.code();
                    }
                })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(code -> append(name + "：连接正常（HTTP " + code + "）"),
                        e -> append(name + "：连接失败 " + e.getMessage())));
    }

    private void append(String line) {
        String text = status.getValue();
        // Appends with a newline: after "A" then "B", the value is "A\nB". setValue requires the
        // main thread, so results must arrive there through the schedulers applied above.
        status.setValue(TextUtils.isEmpty(text) ? line : text + "\n" + line);
    }

    @Override
    protected void onCleared() {
        // Cancels requests still in flight so their callbacks no longer append to a cleared
        // ViewModel.
        disposables.clear();
    }
}
