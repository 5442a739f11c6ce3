/*
 * Base activity that wires a DataBinding layout and an optional ViewModel into the activity
 * lifecycle, and adds a lazily built loading popup, skin switching and status-bar styling.
 * onCreate fixes the order: the ViewModel is created and registered, the layout is bound,
 * observers are subscribed, then initData and initView run, after which a reminder observer is
 * attached and the reminder service is started. Night-mode changes load or restore a skin, and
 * each applied skin recomputes the status-bar font colour from the skin's or the app's
 * use_dark_status value.
 */
package com.valrivel.lib_base.mvvm;

import android.content.res.Configuration;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.valrivel.base.view.IBaseView;
import com.valrivel.lib_base.R;
import com.valrivel.lib_base.base.BaseActivity;
import com.valrivel.lib_base.mvvm.viewmodel.BaseViewModel;
import com.valrivel.lib_base.receiver.RemindReceiverObserver;
import com.valrivel.lib_base.receiver.RemindService;
import com.common.log.Logger;
import com.valrivel.utils.ServiceUtils;

import com.gyf.immersionbar.ImmersionBar;

import skin.support.SkinCompatManager;
import skin.support.content.res.SkinCompatResources;
import skin.support.widget.SkinCompatSupportable;

/**
 * 基于MVVM以及DataBinding的Activity基类
 * @param <V> xml布局文件添加databinding生成的Binding类
 * @param <VM> xml数据核心管理类
 */
public abstract class  BaseMvvmActivity<V extends ViewDataBinding, VM extends BaseViewModel>  extends BaseActivity implements IBaseView, SkinCompatSupportable{
    public V binding;
    public VM viewModel;



    /**
     * 加载弹窗
     */
    public LoadingPopupView loadingPopup;
    /**
     * Background of the popup's loading image, kept so that show and hide can start and stop it;
     * stays null when the layout has no such image.
     */
    public AnimationDrawable animationDrawable;

    /**
     * 获取当前Activity布局，子类根据需求返回
     * @return 当前Activity的布局layout文件
     */
    @LayoutRes
    public abstract int getLayoutId();

    /**
     * 创建ViewModel实例对象
     * @return 当前ViewModel，当不需要ViewModel的时候，可以在重写此函数时，返回null
     */
    public abstract VM createViewModel();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel must exist before initViewObservable, which reads its finish event.
        initViewModel();
        initBinding();
        initViewObservable();
        initData();
        initView();
        RemindReceiverObserver listener = new RemindReceiverObserver(this);
        this.getLifecycle().addObserver(listener);
        startRemindService();
    }

    private void initViewModel() {
        viewModel = createViewModel();
        if (viewModel != null) {
            this.getLifecycle().addObserver(viewModel);
        }
    }

    private void initBinding() {
        binding = DataBindingUtil.setContentView(this,getLayoutId());
        // Without a lifecycle owner, LiveData bound in the layout would not update the views.
        binding.setLifecycleOwner(this);
    }



    /**
     * Stops the animation before the popup goes away, and does nothing if showLoading was never
     * called.
     */
    @Override
    public void hideLoading() {
        if (loadingPopup != null) {
            if (animationDrawable != null) {
                animationDrawable.stop();
            }

            loadingPopup.smartDismiss();
        }
    }

    @Override
    public void showLoading(String msg) {
        // The popup and its animation are built only on the first call and reused afterwards.
        if (loadingPopup == null) {
            loadingPopup = new XPopup.Builder(this).asLoading("", R.layout.widget_loading_popwindow);
            if(loadingPopup.popupInfo!=null){
                loadingPopup.popupInfo.autoOpenSoftInput = false;
            }
           ImageView imageView =  loadingPopup.findViewById(R.id.iv_loading_image);
           if(imageView!=null){
               animationDrawable = (AnimationDrawable) imageView.getBackground();
           }

        }
        // The animation is started after show, so it runs again on each call after hide or dismiss
        // has stopped it.
        loadingPopup.show();
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    public void dismissLoading() {
        if (loadingPopup != null) {
            if (animationDrawable != null) {
                animationDrawable.stop();
            }
            loadingPopup.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        return SkinAppCompatDelegateImpl.get(this, this);
    }


    /**
     * ViewModel层中是否调用了Activity的finish方法
     */
    @Override
    public void initViewObservable() {
        // Any emission of the ViewModel's finish event closes this activity, and observing with
        // this activity as owner stops delivery once it is destroyed.
        viewModel.getUiChange().getFinishEvent().observe(this,o -> finish());
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Masking uiMode keeps only the night bits, so an undefined night state matches neither
        // case and leaves the skin as it is.
        switch (newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK) {
            case Configuration.UI_MODE_NIGHT_YES:
                Logger.w("=======", "=====开启夜间模式====");
                SkinCompatManager.getInstance().loadSkin("night", 1);
                break;

            case Configuration.UI_MODE_NIGHT_NO:
                Logger.w("=======", "=====关闭夜间模式====");
                SkinCompatManager.getInstance().restoreDefaultTheme();
                break;
            default:
                break;
        }
    }

    /**
     * 强制推送的通告消息到界面
     */
    public void startRemindService(){
        // Failures are caught and printed so that a service that cannot start does not abort
        // onCreate.
        try {
            ServiceUtils.startService(RemindService.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void applySkin() {
        // Runs when a skin is applied, so the status bar follows each new skin.
        initStatusBar();
    }

    private void initStatusBar() {
        boolean autoStatus = getResources().getBoolean(R.bool.use_dark_status);
        //皮肤资源中有对应配置时以皮肤为准
        int statusId = SkinCompatResources.getInstance().getTargetResId(this, R.bool.use_dark_status);
        // A result of 0 means the active skin defines no override, in which case the app's own
        // use_dark_status value stands.
        if (statusId != 0) {
            autoStatus = SkinCompatResources.getInstance().getSkinResources().getBoolean(statusId);
        }
        // The two branches differ only in the flag passed to statusBarDarkFont: false when use_dark_status is
        // true.
        if (autoStatus) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .init();
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .init();
        }
    }
}
