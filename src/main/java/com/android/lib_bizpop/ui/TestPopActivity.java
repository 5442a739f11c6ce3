/*
 * Test screen with two buttons for trying out business popups. initialize wires the buttons and
 * starts BizPopDataRefreshService. The pop button asks BizPopManager to refresh; the popup itself
 * appears only when a JSON string arrives on the lb_key_bizpop LiveBus channel, which
 * registerObservers turns into a BusinessPopupView shown through XPopup. The platform button
 * fetches platform data over RxHttpClient and stores a host value on success.
 */
package com.android.lib_bizpop.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;

import com.android.lib_bizpop.R;
import com.android.lib_bizpop.entry.PlatformEntry;
import com.android.lib_bizpop.service.BizPopDataRefreshService;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.common.log.Logger;
import app.navigation.BizPopManager;
import app.base.net.http.error.RequestException;
import app.base.net.http.observer.ApiObserver;
import app.base.network.retrofit.rx.RxSchedulers;
import com.app.util.PopupUtils;
import app.base.core.storage.SpHelper;
import com.common.utils.ToastUtils;
import com.data.remote.api.client.RxHttpClient;
import com.google.gson.Gson;
import com.valrivel.lib_base.bean.BizPopEventBean;
import com.valrivel.lib_base.bus.LiveBus;
import com.valrivel.lib_base.mvvm.BaseMvvmActivity;
import com.valrivel.lib_base.mvvm.viewmodel.BaseViewModel;
import com.valrivel.lib_widget.dialog.bizdialog.BusinessPopupView;
import com.lxj.xpopup.XPopup;

@Route(path = "/Bizpop/TestPopActivity")
public class TestPopActivity extends BaseMvvmActivity implements View.OnClickListener {
    public Button popButton;
    public Button platformButton;

    /**
     * Runs on each initialize, so the service is started again each time; its onStartCommand
     * clears the earlier timer before rescheduling.
     */
    private void bindButtons() {
        popButton  = findViewById(R.id.btn_pop);
        popButton.setOnClickListener(this);

        platformButton = findViewById(R.id.btn_platform);
        platformButton.setOnClickListener(this);

        startService(new Intent(this, BizPopDataRefreshService.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test_pop;
    }

    @Override
    public BaseViewModel createViewModel() {
        // ViewModelProvider returns the same instance for this activity across configuration
        // changes.
        return new ViewModelProvider(this).get(TestPopViewModel.class);
    }

    @Override
    public void initialize() {
        bindButtons();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_pop) {
            BizPopManager.getInstance().refreshBizPop();
            // The popup comes from the one observer registered in registerObservers.
        } else if (id == R.id.btn_platform) {
            // The request passes through both RxSchedulers transformers before subscribing; the
            // ApiObserver then receives a PlatformEntry in onSuccess or a RequestException in
            // onFailure.
            RxHttpClient.getInstance().getPlatform()
                    .compose(RxSchedulers.applySchedulers())
                    .compose(RxSchedulers.handleResult())
                    .subscribe(new ApiObserver<PlatformEntry>() {
                        @Override
                        public void onFailure(RequestException exception) {
                            Logger.w("failure: " + exception.getLocalMessage() + ": " + exception.getMessage());
                            // The toast shows only the localized message, while the log line also
                            // records the raw exception message.
                            ToastUtils.show(exception.getLocalMessage());
                        }

                        @Override
                        public void onSuccess(PlatformEntry data) {
                            Logger.info("success: " + data);
                            // The stored value is the same constant whatever the response holds;
                            // data is only logged.
                            SpHelper.putString("host", "HA");
                        }
                    });
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void registerObservers() {
        super.registerObservers();
        // Registered once during activity setup; the popup's button opens the event's URL.
        LiveBus.get("lb_key_bizpop", String.class).observe(this, eventBizPop -> {
            // Each event builds a new BusinessPopupView, so several events show several popups; a
            // null parse result skips the event.
            BizPopEventBean bizPopEventBean = new Gson().fromJson(eventBizPop, BizPopEventBean.class);
            if (null != bizPopEventBean) {
                Log.e("shoCount", "bizPopEventBean");
                BusinessPopupView businessPopupView = new BusinessPopupView(this);
                businessPopupView.setTemplateType(bizPopEventBean.getTemplateType());
                businessPopupView.setTemplatePic(bizPopEventBean.getTemplatePic());
                businessPopupView.setTemplateTitle(bizPopEventBean.getTemplateTitle());
                businessPopupView.setTemplateContent(bizPopEventBean.getTemplateContent());
                businessPopupView.setTemplateBtnText(bizPopEventBean.getTemplateBtnText());
                businessPopupView.setTemplateBtnColor(bizPopEventBean.getTemplateBtnColor());
                // The first listener does nothing; the second routes to the shared web page only
                // when the event carries a non-empty URL.
                businessPopupView.setListeners(() -> {
                }, () -> {
                    if (!TextUtils.isEmpty(bizPopEventBean.getHttpUrl())) {
                        ARouter.getInstance().build("/Web/common")
                                .withString("url", bizPopEventBean.getHttpUrl())
                                .navigation();
                    }
                });
                // No autoDismiss(false) here, so the button also closes the popup.
                new XPopup.Builder(this)
                        .enableDrag(true)
                        .popupWidth(PopupUtils.getPopupWidth())
                        .asCustom(businessPopupView.getPopupView())
                        .show();
            }
        });
    }


}
