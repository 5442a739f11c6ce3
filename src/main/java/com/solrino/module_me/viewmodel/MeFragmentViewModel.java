/*
 * Backs the Me page. It holds the user info, role list, selected role, unread count, points and
 * sign-in flags as LiveData that their getters create lazily, and it drives the login service
 * through the page lifecycle. onCreate asks the service for loadChildrenInfo once, and every
 * onResume calls loadUserDetail and loadUberInfo and then hasSign. Each service call looks the
 * service up again by its router path. The selected role index is derived from the role list and
 * the cached user, and getSelectedRoleIndex recomputes it on every call.
 */
package com.solrino.module_me.viewmodel;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.module.router.ArouterNav;
import app.base.core.router.service.LoginService;
import app.base.core.storage.AppCacheManager;
import app.base.core.util.RoleUtils;
import app.base.net.http.error.RequestException;
import app.base.net.http.observer.ApiObserver;
import app.base.network.retrofit.rx.RxSchedulers;
import app.navigation.WebNavigator;
import com.valrivel.lib_base.bean.CacheUserInfo;
import com.valrivel.lib_base.bean.ChooseRoleBean;
import com.valrivel.lib_base.mvvm.viewmodel.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class MeFragmentViewModel extends BaseViewModel {
    public MutableLiveData<String> pointsText;
    public MutableLiveData<String> userRoleText;
    public MutableLiveData<Integer> unreadCount;
    public MutableLiveData<CacheUserInfo> userInfo;
    public MutableLiveData<Boolean> profileComplete;
    /**
     * Nothing in this class sets a value here: callers fill it through getRoleList, and
     * computeSelectedRoleIndex reads it.
     */
    public MutableLiveData<List<ChooseRoleBean.DataBean>> roleList;
    public MutableLiveData<Integer> selectedRoleIndex;
    public MutableLiveData<Boolean> signedToday;

    public MeFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * 打开设置页面
     */
    public void openSettings() {
        ArouterNav.navigate("/Me/SettingActivity");
    }

    /**
     * 打开用户首页WEB
     */
    public void openHomePage() {
        WebNavigator.getInstance().openAreaWeb("vcom-area://portal_url/ub_mobile_ui/");
    }

    /**
     * Counts unread notices of type 12 in the local notice table, emits that count once and
     * completes, with schedulers taken from RxSchedulers.applySchedulers. A failure is ignored, so
     * the last posted count stays.
     */
    public void loadUnreadCount() {
        Observable.create((ObservableOnSubscribe<Integer>) emitter -> {
                    emitter.onNext(AppCacheManager.getInstance()
                            .getNoticeDao()
                            .countUnreadByType(12));
                    emitter.onComplete();
                })
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer count) {
                        // Writes the field directly, so getUnreadCount must have been called first
                        // to create it. postValue works from whatever thread this callback runs
                        // on.
                        unreadCount.postValue(count);
                    }

                    @Override
                    public void onFailure(RequestException e) {

                    }
                });
    }

    /**
     * The router lookup must return the service here, because the result is used directly.
     */
    public void refreshLoginService() {
        LoginService loginService = (LoginService) ARouter.getInstance()
                .build("/router_module_login/service_login").navigation();
        loginService.refreshToken();
    }

    public MutableLiveData<CacheUserInfo> getUserInfo() {
        if (userInfo == null) {
            userInfo = new MutableLiveData<>();
            // Seeded once from fetchUserInfo with setValue, so the first call must run on the main
            // thread. Later changes to the cached user are not picked up by this LiveData.
            userInfo.setValue(fetchUserInfo());
        }
        return userInfo;
    }

    public MutableLiveData<List<ChooseRoleBean.DataBean>> getRoleList() {
        if (roleList == null) {
            roleList = new MutableLiveData<>();
        }
        return roleList;
    }

    public MutableLiveData<Integer> getUnreadCount() {
        if (unreadCount == null) {
            unreadCount = new MutableLiveData<>();
        }
        return unreadCount;
    }

    public MutableLiveData<Integer> getSelectedRoleIndex() {
        if (selectedRoleIndex == null) {
            selectedRoleIndex = new MutableLiveData<>();
        }
        // Recomputed and set on every call, so each call notifies observers and must run on the
        // main thread. The value reflects the role list and user at that moment.
        selectedRoleIndex.setValue(computeSelectedRoleIndex());
        return selectedRoleIndex;
    }

    /**
     * The login service is initialised once on create. Each resume calls resumeLoginService and
     * then notifyServiceResumed.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        initLoginService();
    }

    @Override
    public void onResume() {
        super.onResume();
        resumeLoginService();
        notifyServiceResumed();
    }

    public MutableLiveData<Boolean> getSignedToday() {
        if (signedToday == null) {
            signedToday = new MutableLiveData<>();
        }
        return signedToday;
    }

    public MutableLiveData<Boolean> getProfileComplete() {
        if (profileComplete == null) {
            profileComplete = new MutableLiveData<>();
        }
        return profileComplete;
    }

    public void initLoginService() {
        LoginService loginService = (LoginService) ARouter.getInstance()
                .build("/router_module_login/service_login").navigation();
        loginService.loadChildrenInfo();
    }

    /**
     * 每日签到，所得优币经 lb_key_uber_sign_count_get 发回
     */
    public void dailySign() {
        LoginService loginService = (LoginService) ARouter.getInstance()
                .build("/router_module_login/service_login").navigation();
        loginService.loadDailySign();
    }

    /**
     * Returns -1 when no roles are loaded. Otherwise it returns the index of the role whose
     * bizUsername equals the cached user's bizUserName, or 0 when none matches, the name is empty
     * or no user is cached. Example: roles [A, B, C] with user B gives 1, and user D gives 0.
     */
    public int computeSelectedRoleIndex() {
        List<ChooseRoleBean.DataBean> roleList = getRoleList().getValue();
        if (roleList == null || roleList.size() == 0) return -1;

        for (int i = 0; i < roleList.size(); i++) {
            // The user is read on each pass, but it does not change inside the loop, so every role
            // is compared with the same name.
            CacheUserInfo cacheUserInfo = getUserInfo().getValue();
            String bizUserName = cacheUserInfo == null ? null : cacheUserInfo.getBizUserName();
            if (!TextUtils.isEmpty(bizUserName) && bizUserName.equals(roleList.get(i).getBizUsername())) {
                return i;
            }
        }
        // At least one role exists at this point, so the fallback 0 selects the first role.
        return 0;
    }

    public MutableLiveData<String> getPointsText() {
        if (pointsText == null) {
            pointsText = new MutableLiveData<>();
            // Seeded with an empty string so observers receive text rather than null before any
            // points arrive.
            pointsText.setValue("");
        }
        return pointsText;
    }

    public void resumeLoginService() {
        LoginService loginService = (LoginService) ARouter.getInstance()
                .build("/router_module_login/service_login").navigation();
        // Runs on every resume, so user detail and loadUberInfo are fetched again each time the
        // page comes back.
        loginService.loadUserDetail();
        loginService.loadUberInfo();
    }

    public CacheUserInfo fetchUserInfo() {
        LoginService loginService = (LoginService) ARouter.getInstance()
                .build("/router_module_login/service_login").navigation();
        // Same lookup as AccountSecurityViewModel.getUserInfo: returns null when the service is
        // missing or has no cached user.
        if (loginService != null && loginService.getCacheUserInfo() != null) {
            return loginService.getCacheUserInfo();
        } else {
            return null;
        }
    }

    public void notifyServiceResumed() {
        LoginService loginService = (LoginService) ARouter.getInstance()
                .build("/router_module_login/service_login").navigation();
        // Called right after resumeLoginService in onResume, and only asks the service to check
        // the sign-in state.
        loginService.hasSign();
    }

    /**
     * 打开家长加入班级界面
     */
    public void openParentJoinClass() {
        WebNavigator.getInstance()
                .openWebWithHeader("vcom-area://portal_url/ucsui/usercentermobile/parentManagement/parentJoinClass/parentJoinClass");
    }

    /**
     * 打开个人信息
     */
    public void openStudentInfo() {
        WebNavigator.getInstance()
                .openWebWithHeader("vcom-area://portal_url/ucsui/usercentermobile/myInfo/student");
    }

    /**
     * 打开个人信息,根据角色
     */
    public void openMyInfoByRole() {
        // The checks run in order: a student gets the student page even if also a parent, and
        // anyone matching neither gets the teacher page.
        if (RoleUtils.isStudent()) {
            WebNavigator.getInstance().openWebWithHeader("vcom-area://portal_url/ucsui/usercentermobile/myInfo/student");
        } else if (RoleUtils.isParent()) {
            WebNavigator.getInstance().openWebWithHeader("vcom-area://portal_url/ucsui/usercentermobile/myInfo/parent");
        } else {
            WebNavigator.getInstance().openWebWithHeader("vcom-area://portal_url/ucsui/usercentermobile/myInfo/teacher");
        }
    }
}
