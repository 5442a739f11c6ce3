/*
 * Holds the teacher home header as LiveData: the title (school and class), the display name, the
 * cached user and the column list. load fills the header from the cached user at once, asks
 * UserManager to refresh the user, and then subscribes to two requests whose replies may arrive in
 * either order. The teacher-info reply can replace userName, and the column reply replaces
 * columns. showUser fills userName only while it is still empty, so a name already set from the
 * server is kept. Request failures are only logged, and the earlier values stay in place.
 */
package com.solrino.module_main.ui.home;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.common.log.Logger;
import com.solrino.module_main.bean.ColumnInfo;
import com.solrino.module_main.bean.ColumnInfosResult;
import com.solrino.module_main.bean.TeacherInfoResult;
import com.valrivel.lib_base.bean.CacheUserInfo;
import com.valrivel.lib_base.mvvm.viewmodel.BaseViewModel;

import java.util.List;

import app.base.core.util.RoleUtils;
import app.base.net.http.error.RequestException;
import app.base.net.http.observer.ApiObserver;
import app.base.network.retrofit.rx.RxSchedulers;
import app.service.UserInfoRepo;
import app.user.account.manager.UserManager;

/**
 * 教师首页：头部的头像、姓名（老师信息）与学校班级，以及栏目
 */
public class HomeFragmentViewModel extends BaseViewModel {
    /**
     * Set only when a cached user exists, as the school and class joined by join.
     */
    public final MutableLiveData<String> title = new MutableLiveData<>();
    public final MutableLiveData<String> userName = new MutableLiveData<>();
    public final MutableLiveData<CacheUserInfo> userInfo = new MutableLiveData<>();
    public final MutableLiveData<List<ColumnInfo>> columns = new MutableLiveData<>();

    public HomeFragmentViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<String> getTitle() {
        return title;
    }

    public MutableLiveData<String> getUserName() {
        return userName;
    }

    public MutableLiveData<CacheUserInfo> getUserInfo() {
        return userInfo;
    }

    /**
     * 先显示缓存的用户，再加载用户详情（学校、班级）、老师信息与栏目
     */
    public void load() {
        // Runs before any network call, so the header shows cached values without waiting; the
        // refreshUser result is not awaited here.
        showUser();
        UserManager.refreshUser();
        // Each of the two subscriptions writes only its own LiveData, so neither reply depends on
        // the other.
        UserInfoRepo.getInstance().getUserInfo().compose(RxSchedulers.handleResult()).compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<TeacherInfoResult>() {
                    @Override
                    public void onSuccess(TeacherInfoResult result) {
                        // A missing data object or a blank true name leaves userName as it is, for
                        // example the cached real name set by showUser.
                        if (result.getData() != null && !TextUtils.isEmpty(result.getData().getTrueName())) {
                            userName.setValue(result.getData().getTrueName());
                        }
                    }

                    @Override
                    public void onFailure(RequestException e) {
                        Logger.w("teacher info: " + e.getMessage());
                    }
                });
        UserInfoRepo.getInstance().getColumns().compose(RxSchedulers.handleResult()).compose(RxSchedulers.applySchedulers())
                .subscribe(new ApiObserver<ColumnInfosResult>() {
                    @Override
                    public void onSuccess(ColumnInfosResult result) {
                        // The data is written as received, so a null list from the server reaches
                        // observers as null.
                        columns.setValue(result.getData());
                    }

                    @Override
                    public void onFailure(RequestException e) {
                        Logger.w("columns: " + e.getMessage());
                    }
                });
    }

    /**
     * 缓存中的用户：头像与姓名，标题为学校和班级
     */
    public void showUser() {
        // userInfo is written even when the cache returns null, so observers see the missing user;
        // title and userName are then left unchanged.
        CacheUserInfo user = RoleUtils.getCacheUserInfo();
        userInfo.setValue(user);
        if (user != null) {
            // The cached real name is only a fallback; a name already set from the teacher-info
            // reply is not overwritten.
            if (TextUtils.isEmpty(userName.getValue())) {
                userName.setValue(user.getRealName());
            }
            title.setValue(join(user.getSchoolName(), user.getClassInfo()));
        }
    }

    /**
     * 点头像或标题：重新加载用户详情
     */
    public void onHeaderClick() {
        // Only starts the refresh; nothing in this class is updated until showUser is called
        // again.
        UserManager.refreshUser();
    }

    /**
     * Null parts become empty and the result is trimmed: ("A", "B") gives "A B", (null, "B") gives
     * "B", and (null, null) gives an empty string. ParentHomeFragmentViewModel also uses it.
     */
    static String join(String first, String second) {
        return ((first == null ? "" : first) + " " + (second == null ? "" : second)).trim();
    }
}
