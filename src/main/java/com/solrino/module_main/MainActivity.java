/*
 * Hosts the main screen: a bottom navigation bar and a ViewPager built from a JSON tab config
 * cached for either the teacher or the parent app. Each menu item's id equals its pager position,
 * and its order equals its index in the config. Taps go through onTabSelected to move the pager,
 * and swipes come back through the page listener to check the menu item, so the two stay in step.
 * Intents carrying "id" or "tabIndex" pick a tab on create and on new intents, and the pager
 * position is saved and restored as "index". On resume it resets the back-press count and may run
 * a server password check whose force flag is kept in preferences.
 */
package com.solrino.module_main;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.bottomnavigation.LabelVisibilityMode;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.solrino.module_main.adapter.ViewPagerAdapter;
import com.solrino.module_main.bean.CheckPasswordResult;
import com.solrino.module_main.bean.ViewConfigBean;
import com.solrino.module_main.databinding.MainActivityMainBinding;
import com.solrino.module_main.receiver.NotifyReceiver;
import com.solrino.module_main.ui.view.dialog.HomeUpdateDialog;
import com.solrino.module_main.ui.view.dialog.SimplePasswordDialog;
import com.solrino.module_main.viewmodel.MainActivityViewModel;
import com.valrivel.lib_base.bean.VersionInfoDetail;
import com.valrivel.lib_base.bus.LiveBus;
import com.valrivel.lib_base.bus.event.MessageEvent;
import com.valrivel.lib_base.config.AppConfig;
import com.valrivel.lib_base.config.MessageType;
import com.valrivel.lib_base.mvvm.BaseMvvmActivity;

import app.common.lib.report.ReportHandler;
import app.navigation.GuestModeGuard;
import app.navigation.RouterFragments;
import app.navigation.UiCacheLoader;
import app.common.lib.service.BroadcastActions;
import app.common.lib.service.ReceiverUtils;
import app.base.core.util.RoleUtils;
import app.common.lib.service.ServerConfig;
import app.common.lib.tracking.EventTracker;
import com.common.log.Logger;
import app.common.model.event.report.ReportEvent;
import app.common.util.ColorUtils;
import app.common.util.IconUtils;
import app.base.utils.JsonUtils;
import app.base.core.storage.SpHelper;
import app.common.util.StatusBarUtils;
import com.common.utils.ToastUtils;
import app.portal.sdk.init.PortalInitializer;
import app.user.account.manager.UserManager;
import app.service.PasswordRepo;
import app.user.module.event.RefreshEvent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registered under a router path; the intent extras it reads are "isFromLoginActivity", "id" and
 * "tabIndex".
 */
@Route(path = "/Main/MainActivity")
public class MainActivity extends BaseMvvmActivity<MainActivityMainBinding, MainActivityViewModel> {
    /**
     * Preference key for whether the last password check demanded a forced change; it decides
     * whether later resumes check again.
     */
    public static final String KEY_FORCE_UPDATE_PASSWORD = "isForceUpdatePassword";

    /**
     * 0 before the first back press since the last resume, 1 after it.
     */
    public int backPressCount = 0;

    /**
     * Pager position of the shown tab, which is also a menu position; saved under "index" and
     * restored after recreation.
     */
    public int currentIndex = 0;

    public ViewPagerAdapter pagerAdapter;

    public NotifyReceiver notifyReceiver;

    /**
     * Set from the launching intent and cleared after the first password check, so only the first
     * resume after login always checks.
     */
    public boolean fromLoginActivity;

    /**
     * Parsed tab config; it stays null when no UI cache was found, and then no tabs are added.
     */
    public ViewConfigBean viewConfig;

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_main;
    }

    /**
     * Asks the server for a password verdict on an IO thread and handles it on the main thread.
     * Verdict "1" shows the forced dialog, "2" shows the dialog with isForce false, and anything
     * else shows nothing. Errors are only logged and leave the stored flag as it was.
     */
    private void checkSimplePassword() {
        PasswordRepo.getInstance().checkPassword()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<CheckPasswordResult>() {
                    @Override
                    public void onSubscribe(@NotNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NotNull CheckPasswordResult result) {
                        String data = result.getData();
                        Logger.info("checkSimplePassword::" + result.getData());
                        // Only "1" stores true, so a forced change is rechecked on every resume
                        // until the server answers something else.
                        if (data.equals("1")) {
                            // 强制修改密码
                            showPasswordDialog(true);
                            SpHelper.putBoolean(KEY_FORCE_UPDATE_PASSWORD, true);
                        } else if (data.equals("2")) {
                            // 建议修改密码
                            showPasswordDialog(false);
                            SpHelper.putBoolean(KEY_FORCE_UPDATE_PASSWORD, false);
                        } else {
                            SpHelper.putBoolean(KEY_FORCE_UPDATE_PASSWORD, false);
                        }
                    }

                    @Override
                    public void onError(@NotNull Throwable e) {
                        Logger.info("checkSimplePassword::error::" + e.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Called from onResume. For example, after login the check runs once; on later resumes it runs
     * only while the stored flag is true.
     */
    private void checkPasswordIfNeeded() {
        // 从登陆页面进入，需要每次都检测
        if (fromLoginActivity) {
            checkSimplePassword();
            // Clearing the flag here stops later resumes from counting as arrivals from login.
            fromLoginActivity = false;
        } else {
            // 从其他页面返回，仅有上次强制更改过密码才检测
            boolean isForceUpdatePassword = SpHelper.getBoolean(KEY_FORCE_UPDATE_PASSWORD, false);
            if (isForceUpdatePassword) {
                checkSimplePassword();
            }
        }

    }

    /**
     * Back presses and outside taps are disabled, so the dialog closes only through its own
     * controls.
     */
    private void showPasswordDialog(boolean isForce) {
        BasePopupView dialog = new SimplePasswordDialog(this, isForce);
        new XPopup.Builder(this)
                .dismissOnBackPressed(Boolean.FALSE)
                .dismissOnTouchOutside(Boolean.FALSE)
                .asCustom(dialog).show();
    }

    private void showUpdateDialog(String version, String publishText, String apkUrl, boolean isForcePublish) {
        HomeUpdateDialog homeUpdateDialog = new HomeUpdateDialog(this);
        homeUpdateDialog.setApkUrl(apkUrl).setVersion(version)
                .setPublishText(publishText).setForceUpdate(isForcePublish);
        new XPopup.Builder(this)
                .enableDrag(true)
                .asCustom(homeUpdateDialog).show();
    }

    /**
     * Builds the view model once with the application factory; ViewModelProvider scopes it to this
     * activity, so repeated calls return the same instance.
     */
    @Override
    public MainActivityViewModel createViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(getApplication())).get(MainActivityViewModel.class);
        }
        return viewModel;
    }

    private int indexOfTabId(String id) {
        int index = 0;
        // Returns 0 (the first tab) for an empty id, a missing config, or no matching entry. The
        // first match wins. The result is a menu (pager) position: a menu item's order is its
        // index in the config, which differs from its position once a configured tab was skipped.
        if (TextUtils.isEmpty(id) || viewConfig == null || viewConfig.getData() == null) {
            return index;
        }
        List<ViewConfigBean.Data> dataList = viewConfig.getData();
        Menu menu = binding.bottomNavView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Example: config [A, B, C], where B's fragment could not be created, yields items A
            // (order 0) and C (order 2). Asking for C's id reads dataList.get(2) at menu position
            // 1 and returns 1.
            if (id.equals(dataList.get(menu.getItem(i).getOrder()).getId())) {
                index = i;
                break;
            }
        }
        return index;
    }

    // 初始化TAB
    private void initTabs() {
        // Tabs whose route yields no fragment are skipped, so there can be fewer menu items than
        // config entries.
        if (viewConfig != null && viewConfig.getData() != null) {
            for (int i = 0; i < viewConfig.getData().size(); i++) {
                ViewConfigBean.Data tab = viewConfig.getData().get(i);
                Fragment fragment = RouterFragments.createFragment(tab.getPath(), tab.getTag());
                if (fragment != null) {
                    // The id is the item count before adding, so ids run 0, 1, 2 and match the
                    // position of the fragment added to the pager below; onTabSelected uses the id
                    // as the page.
                    int itemId = binding.bottomNavView.getMenu().size();
                    // The order keeps the config index i, so onTabSelected and indexOfTabId can
                    // still find the tab in the config after skipped entries.
                    binding.bottomNavView.getMenu().add(Menu.NONE, itemId, i, tab.getTitle());
                    MenuItem menuItem = binding.bottomNavView.getMenu().getItem(binding.bottomNavView.getMenu().size() - 1);
                    Drawable drawable = IconUtils.loadIcon(tab.getIcon());
                    menuItem.setIcon(drawable);
                    pagerAdapter.addFragment(fragment);
                }
            }
        }

        // 禁用长按事件
        for (int i = 0; i < binding.bottomNavView.getMenu().size(); i++) {
            // Looks up each item's view by its item id, which equals its position, and consumes
            // the long click so nothing else reacts to it.
            binding.bottomNavView.findViewById(i).setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return true;
                }
            });
        }
    }

    /**
     * Serves both as the navigation listener and as the path used by selectTab. Returning false
     * keeps the bar's current selection.
     */
    private boolean onTabSelected(@Nullable MenuItem item) {
        int pageIndex = item.getItemId();
        int index = item.getOrder();
        // The order is the config index, not the pager position, so this lookup stays right when
        // tabs were skipped.
        ViewConfigBean.Data tab = viewConfig.getData().get(index);
        String tabId = "";
        if (tab != null) {
            tabId = tab.getId();
        }
        // 获取style判断切入后是否需要沉浸式，
        // 如果style中有fullscreen，说明需要沉浸式，否则不需要
        String style = "";
        if (tab != null && !TextUtils.isEmpty(tab.getStyle())) {
            style = tab.getStyle();
        }
        // 游客模式下，不切换到需要登录的TAB
        if (tabId.contains("login") && GuestModeGuard.getInstance().checkGuestMode()) {
            // While guest mode applies, tabs whose id contains "login" are refused and the pager
            // stays where it was.
            return false;
        }
        binding.viewPager.setCurrentItem(pageIndex);
        if (style.contains("fullscreen")) {
            setStatusBarMode(0);
        } else {
            setStatusBarMode(1);
        }
        viewModel.setTitle(String.valueOf(item.getTitle()));
        return true;
    }

    /**
     * Goes through onTabSelected, which moves the pager; the menu item is then checked by the page
     * listener set in initView once the page changes.
     */
    public void selectTab(int currentIndex) {
        MenuItem item = binding.bottomNavView.getMenu().getItem(currentIndex);
        onTabSelected(item);
    }

    private void observeVersionInfo() {
        // Parses each version info posted on the bus and shows the update dialog only while the
        // item with id 0, the first tab, is selected.
        LiveBus.get("lb_key_version_info", String.class).observe(this, s -> {
            VersionInfoDetail versionInfo = JsonUtils.fromJson(s, VersionInfoDetail.class);
            if (binding.bottomNavView.getSelectedItemId() == 0) {
                showUpdateDialog(versionInfo.getData().getVersion(),
                        versionInfo.getData().getPublishText(),
                        versionInfo.getData().getApkUrl(),
                        versionInfo.getData().isForceUpdate());
            }

        });
    }

    @Override
    public void initView() {
        String uiCache;
        // Teacher and parent apps read separate UI caches, so each gets its own tab set.
        if (AppConfig.getInstance().getConfig().isTeacherApp()) {
            uiCache = UiCacheLoader.getInstance().loadUiCache(this, "sp_ui_cache_main_teacher");
        } else {
            uiCache = UiCacheLoader.getInstance().loadUiCache(this, "sp_ui_cache_main_parent");
        }
        if (!TextUtils.isEmpty(uiCache)) {
            viewConfig = JsonUtils.fromJson(uiCache, ViewConfigBean.class);
        }
        pagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        initTabs();
        // A limit of the count minus one keeps every tab's page alive instead of recreating it on
        // swipes; for example, 4 tabs give a limit of 3.
        binding.viewPager.setOffscreenPageLimit(pagerAdapter.getCount() - 1);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.bottomNavView.setOnNavigationItemSelectedListener(this::onTabSelected);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int currentPosition) {
                // Swipes arrive here as well as taps, so this keeps currentIndex, the checked item
                // and the title in step with the pager.
                currentIndex = currentPosition;
                MenuItem item = binding.bottomNavView.getMenu().getItem(currentPosition);
                item.setChecked(true);
                viewModel.setTitle(String.valueOf(item.getTitle()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The pager starts at page 0, so the first menu item supplies the initial title.
        viewModel.setTitle(String.valueOf(binding.bottomNavView.getMenu().getItem(0).getTitle()));
        StatusBarUtils.setStatusBarColor(this, ColorUtils.getColor(R.color.white));
        observeVersionInfo();
    }

    @Override
    public void initData() {

    }

    @SuppressLint("ResourceType")
    @Override
    public void initObserver() {
        // When user detail info is posted, the loading LiveData is reused to carry whether the
        // user is a guest; the observer below runs the guest check when that value is true.
        LiveBus.get("lb_key_user_detail_info", String.class).observe(this, s -> viewModel.getLoading().setValue(GuestModeGuard.getInstance().isGuest()));
        viewModel.getLoading().observe(this, aBoolean -> {
            if (aBoolean) {
                GuestModeGuard.getInstance().checkGuestMode();
            }
        });
        // Message events of type USERCENTER refresh the stored user.
        LiveBus.get(MessageEvent.class).observe(this, event -> {
            if (MessageType.Type.USERCENTER == event.getMessageType()) {
                UserManager.refreshUser();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindActivity(this);
        setTitleBarVisible(false);
        binding.bottomNavView.setLabelVisibilityMode(LabelVisibilityMode.LABEL_VISIBILITY_LABELED);
        binding.bottomNavView.setItemIconTintList(null);
        binding.setViewModel(viewModel);
        // createViewModel returns the view model already set, if there is one, and its services
        // are then started.
        createViewModel().initServices();
        notifyReceiver = new NotifyReceiver();
        IntentFilter notifyfilter = new IntentFilter();
        notifyfilter.addAction(BroadcastActions.getNotifyAction());
        // The receiver listens for the notify action and is unregistered in onDestroy.
        ReceiverUtils.register(context, notifyReceiver, notifyfilter);
        LiveBus.get(ReportEvent.class).observe(this, reportEvent -> {
            ReportHandler.handle(MainActivity.this, reportEvent.getReportString());
        });
        // Read here, before onResume runs, because onResume uses it to decide whether to check the
        // password.
        fromLoginActivity = getIntent().getBooleanExtra("isFromLoginActivity", false);
        if (fromLoginActivity) {
            JSONObject eventJson = new JSONObject();
            try {
                // The payload holds the login time to the second in the default locale, the phone
                // and the area id; a JSON failure is printed, and the event is still sent with
                // whatever fields were put.
                eventJson.put("loginTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(System.currentTimeMillis()));
                eventJson.put("phone", UserManager.getInstance().getPhone());
                eventJson.put("areaId", RoleUtils.getAreaId());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            EventTracker.trackEvent("e_login_first", eventJson.toString());
        }
        // Flushes on every create, whether or not a login event was queued.
        EventTracker.flush();
        PortalInitializer.init(ServerConfig.getInstance().getPortal_url());
        // Runs only when one of the extras is present; otherwise the pager stays on the first tab.
        if (getIntent().hasExtra("id") || getIntent().hasExtra("tabIndex")) {
            selectTabFrom(getIntent());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != notifyReceiver) {
            unregisterReceiver(notifyReceiver);
            // Nulling the field keeps a later pass from unregistering the same receiver again.
            notifyReceiver = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back needs two presses: the first shows a toast and the second finishes. Both return
        // false without calling super, so the default back handling never runs. The count resets
        // only in onResume, so the second press may come at any time later.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backPressCount == 0) {
                ToastUtils.show(getString(R.string.main_first_press_back));
                backPressCount++;
            } else if (backPressCount == 1) {
                finish();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Runs even when the intent has neither extra; tabIndex then defaults to 0 and the first
        // tab is selected.
        selectTabFrom(intent);
    }

    /**
     * Selects the tab an intent names by extra id or tabIndex (the first tab when it names
     * neither). onCreate calls it too when the starting intent carries one of them.
     */
    private void selectTabFrom(Intent intent) {
        if (intent != null) {
            String id = intent.getStringExtra("id");
            if (!TextUtils.isEmpty(id)) {
                currentIndex = indexOfTabId(id);
            } else {
                // An absent tabIndex gives 0. Example: with 3 menu items, 2 selects the third tab,
                // while 3 or -1 returns without any change.
                int newTabIndex = intent.getIntExtra("tabIndex", 0);
                // 如果不存在此下标的TAB，则直接退出
                if (newTabIndex < 0) {
                    return;
                }
                try {
                    if (newTabIndex > binding.bottomNavView.getMenu().size() - 1) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                currentIndex = newTabIndex;
            }
            selectTab(currentIndex);
        }
    }

    @Override
    public void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (savedInstanceState != null) {
            // Tab 0 is what the pager shows at first, so only other saved positions need
            // selecting.
            currentIndex = savedInstanceState.getInt("index", 0);
            if (currentIndex != 0) {
                selectTab(currentIndex);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume starts the two-press exit sequence over.
        backPressCount = 0;
        checkPasswordIfNeeded();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Stored before super so that it lands in the saved state read by onRestoreInstanceState.
        outState.putInt("index", currentIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onReload() {
        super.onReload();
        // Tells listeners to refresh by posting a RefreshEvent with an empty payload.
        LiveBus.get(RefreshEvent.class).post(new RefreshEvent(""));
    }

}
