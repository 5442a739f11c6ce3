/*
 * Serves the login route and rebuilds the current user by merging the login result stored under
 * "user_info" with the role-specific detail stored under "user_detail_info". It also runs
 * LoginRepository requests for details, children, coins, role switches, token refresh and re-auth.
 * Most requests report back by posting a value or a JSON string on a LiveBus key after 100 ms, so
 * callers listen for results instead of receiving them. Detail loads write preferences before
 * rebuilding the user. The refreshing and lastRefreshTime fields guard refreshToken per instance,
 * and loadUserDetail and the guest service create fresh instances.
 */
package app.service.impl;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.solrino.login.bean.LoginResultBean;
import com.solrino.login.bean.UberInfo;
import com.valrivel.lib_base.bean.BaseUserResponse;
import com.valrivel.lib_base.bean.CacheUserInfo;
import com.valrivel.lib_base.bean.ChooseRoleBean;
import com.valrivel.lib_base.bean.CoinResult;
import com.valrivel.lib_base.bean.Domain;
import com.valrivel.lib_base.bean.ParentDetailInfo;
import com.valrivel.lib_base.bean.StudentDetailInfo;
import com.valrivel.lib_base.bean.TeacherDetailInfo;
import com.valrivel.lib_base.bus.LiveBus;

import app.base.core.data.DataManager;
import com.common.module.router.ArouterNav;
import app.core.base.router.service.AreaService;
import app.base.core.router.service.LoginService;
import com.base.common.module.service.ModuleService;
import app.base.core.sdk.manager.SdkManager;
import app.base.core.session.UserSession;
import app.base.core.storage.AppCacheManager;
import app.base.core.storage.SpHelper;
import app.base.core.util.RoleUtils;
import com.common.log.Logger;
import app.base.net.http.error.RequestException;
import app.base.net.http.observer.ApiObserver;
import app.base.network.retrofit.rx.RxSchedulers;
import app.base.utils.JsonUtils;
import com.common.utils.ToastUtils;
import app.coin.sdk.api.CoinApi;
import app.coin.sdk.model.TaskResult;
import app.data.remote.LoginRepository;
import app.user.login.util.UserTypeUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.util.List;

import okhttp3.ResponseBody;

@Route(path = "/router_module_login/service_login")
public class LoginModuleService implements LoginService {
    /**
     * Set true when a refresh request starts and set back to false in either callback; a call that
     * arrives while it is true is dropped unless isRefreshTimeout allows it.
     */
    public boolean refreshing = false;
    /**
     * Wall-clock milliseconds when the last refresh request started; it is zero before the first
     * one, which makes isRefreshTimeout return true.
     */
    public long lastRefreshTime;

    @Override
    public void init(Context context) {

    }

    @Override
    public StudentDetailInfo getStudentInfo() {
        String jsonString = SpHelper.getString("user_detail_info", "");
        if (!TextUtils.isEmpty(jsonString)) {
            // The role comes from the cached login result. Any non-student role is read as a
            // parent record, and the bound child's info is returned, which may be null when no
            // child is bound.
            if (UserTypeUtils.isStudent(Integer.valueOf(getCacheUserInfo().getUserType()))) {
                return JsonUtils.fromJson(jsonString, StudentDetailInfo.class);
            } else {
                ParentDetailInfo parentDetailInfo = JsonUtils.fromJson(jsonString, ParentDetailInfo.class);
                if (parentDetailInfo != null) {
                    return parentDetailInfo.getStuInfo();
                }
            }
        }
        return null;
    }

    @Override
    public TeacherDetailInfo getTeacherInfo() {
        String jsonString = SpHelper.getString("user_detail_info", "");
        if (!TextUtils.isEmpty(jsonString)) {
            // There is no role check here: whatever detail JSON is stored is parsed as a teacher
            // record.
            return JsonUtils.fromJson(jsonString, TeacherDetailInfo.class);
        }
        return null;
    }

    /**
     * 判断是否需要重新刷新token
     *
     * @return 距上次刷新超过30秒时为 true
     */
    private boolean isRefreshTimeout() {
        // 30000 ms is 30 s. For example, a refresh started at t=0 still blocks a new one at t=20 s
        // but not at t=31 s.
        final int REFRESH_TOKEN_TIMEOUT = 30000;
        return (System.currentTimeMillis() - lastRefreshTime) > REFRESH_TOKEN_TIMEOUT;
    }

    /**
     * 拼接用户信息，部分信息存储在其他地方了，故做合并处理
     *
     * @param cacheUserInfo 缓存数据
     * @param jsonStr       json文本
     */
    private void fillUserDetail(CacheUserInfo cacheUserInfo, String jsonStr) {
        // The teacher detail is read through getData because loadTeacherDetail stores the whole
        // response, while the student and parent loads store only the data part. Any exception
        // here, such as a parse failure or a parent without child info, is caught, so the caller
        // keeps whatever fields were set before it.
        try {
            // The integer user type decides the record shape; roles that are neither teacher nor
            // student fall into the parent branch.
            int roleId = Integer.valueOf(cacheUserInfo.getUserType());
            if (UserTypeUtils.isTeacher(roleId)) {
                //教师
                TeacherDetailInfo teacherDetailInfo = JsonUtils.fromJson(jsonStr, TeacherDetailInfo.class);
                if (teacherDetailInfo.getData() != null) {
                    cacheUserInfo.setPhone(teacherDetailInfo.getData().getPhone());
                    cacheUserInfo.setSchoolName(teacherDetailInfo.getData().getSchoolName());
                    cacheUserInfo.setClassInfo(teacherDetailInfo.getData().getAllClassInfo());
                }
            } else if (UserTypeUtils.isStudent(roleId)) {
                //学生
                StudentDetailInfo info = JsonUtils.fromJson(jsonStr, StudentDetailInfo.class);
                if (info != null) {
                    cacheUserInfo.setPhone(info.getPhone());
                    cacheUserInfo.setSchoolName(info.getSchoolName());
                    cacheUserInfo.setClassInfo(info.getClassName());
                    cacheUserInfo.setClassId(info.getClassId());
                    cacheUserInfo.setGradeName(info.getGradeName());
                    cacheUserInfo.setGradeCode(info.getGradeCode());
                    cacheUserInfo.setStudyStageCode(info.getStudyStageCode());
                }
            } else {
                //家长
                ParentDetailInfo parentDetailInfo = JsonUtils.fromJson(jsonStr, ParentDetailInfo.class);
                if (parentDetailInfo != null) {
                    cacheUserInfo.setPhone(parentDetailInfo.getPhone());
                    cacheUserInfo.setSchoolName(parentDetailInfo.getStuInfo().getSchoolName());
                    cacheUserInfo.setClassInfo(parentDetailInfo.getStuInfo().getClassName());
                    cacheUserInfo.setClassId(parentDetailInfo.getStuInfo().getClassId());
                    cacheUserInfo.setGradeName(parentDetailInfo.getStuInfo().getGradeName());
                    cacheUserInfo.setGradeCode(parentDetailInfo.getStuInfo().getGradeCode());
                    cacheUserInfo.setStudyStageCode(parentDetailInfo.getStuInfo().getStudyStageCode());
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public CacheUserInfo getCacheUserInfo() {
        CacheUserInfo cacheUserInfo;
        // A new object is built on every call and nothing is kept in memory, so setters on the
        // result change only that copy.
        String userInfo = SpHelper.getString("user_info", "");
        if (TextUtils.isEmpty(userInfo)) {
            return null;
        } else {
            try {
                cacheUserInfo = new CacheUserInfo();
                LoginResultBean loginResultBean = JsonUtils.fromJson(userInfo, LoginResultBean.class);
                // Returns null when nothing is stored, when the JSON parses to null, or when any
                // exception is thrown, for example by a login result without userinfo.
                if (loginResultBean != null) {
                    cacheUserInfo.setAccessToken(loginResultBean.getAccess_token());
                    cacheUserInfo.setRefreshToken(loginResultBean.getRefresh_token());
                    cacheUserInfo.setExpired(loginResultBean.isAccessTokenExpired());
                    cacheUserInfo.setRefreshTokenExpired(loginResultBean.isRefreshTokenExpired());
                    cacheUserInfo.setUserType(loginResultBean.getUserinfo().getUsertype());
                    cacheUserInfo.setRealName(loginResultBean.getUserinfo().getRealname());
                    cacheUserInfo.setUserName(loginResultBean.getUserName());
                    cacheUserInfo.setToken_type(loginResultBean.getToken_type());
                    cacheUserInfo.setClientLoginTime(loginResultBean.getLoginTime());
                    cacheUserInfo.setBizUserName(loginResultBean.getBizUserName());
                    cacheUserInfo.setBizRealName(loginResultBean.getBizRealName());
                    cacheUserInfo.setBizUsertype(loginResultBean.getBizUserType());
                    cacheUserInfo.setAreaId(loginResultBean.getUserinfo().getAreaId());
                    String user_detail_json = SpHelper.getString("user_detail_info", "");
                    // Detail fields are merged only after the base fields, so the user type is
                    // already set for the role switch in fillUserDetail.
                    if (!TextUtils.isEmpty(user_detail_json)) {
                        fillUserDetail(cacheUserInfo, user_detail_json);
                    }
                } else {
                    return null;
                }
                return cacheUserInfo;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    @Override
    public String getUserInfoJson() {
        return SpHelper.getString("user_info", "");
    }

    @Override
    public void loadUserDetail() {
        // Each branch runs on a new instance; the loads depend only on preferences, not on this
        // object's fields.
        int roleId = Integer.valueOf(getCacheUserInfo().getUserType());
        if (UserTypeUtils.isTeacher(roleId)) {
            //教师
            new LoginModuleService().loadTeacherDetail();
        } else if (UserTypeUtils.isStudent(roleId)) {
            //学生
            new LoginModuleService().loadStudentDetail();
        } else {
            //家长
            new LoginModuleService().loadParentDetail();
        }
    }

    @Override
    public void loadStudentDetail() {
        // Callbacks run on the subscribing scheduler, not the main thread. Unlike the parent and
        // teacher paths, any response with data counts as success.
        LoginRepository.getInstance()
                .getStudentInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ApiObserver<BaseUserResponse<StudentDetailInfo>>() {

                    @Override
                    public void onFailure(RequestException e) {
                        Logger.w(" get studentInfo error: " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseUserResponse<StudentDetailInfo> studentInfoBaseResponse) {
                        if (studentInfoBaseResponse != null && studentInfoBaseResponse.getData() != null) {
                            Logger.d(" get studentInfo ok: " + studentInfoBaseResponse.getMessage());
                            // Saved before getCacheUserInfo, so the rebuilt user already merges
                            // the new detail; the setters below then apply the response values to
                            // that copy.
                            SpHelper.putString("user_detail_info", JsonUtils.toJson(studentInfoBaseResponse.getData()));
                            //更新缓存
                            CacheUserInfo oldCacheUserInfo = getCacheUserInfo();
                            if (oldCacheUserInfo == null) {
                                // Without a stored login result there is no user to update, and
                                // nothing is posted.
                                return;
                            }
                            oldCacheUserInfo.setSchoolName(studentInfoBaseResponse.getData().getSchoolName());
                            oldCacheUserInfo.setClassInfo(studentInfoBaseResponse.getData().getClassName());
                            oldCacheUserInfo.setGradeCode(studentInfoBaseResponse.getData().getGradeCode());
                            oldCacheUserInfo.setStudyStageCode(studentInfoBaseResponse.getData().getStudyStageCode());

                            // Subscribers get the merged user as JSON; the stored "user_info"
                            // entry is not changed here.
                            LiveBus.get("lb_key_user_detail_info", String.class)
                                    .postDelay(JsonUtils.toJson(oldCacheUserInfo), 100L);

                        } else {
                            Logger.w(" get studentInfo error: data is null.");
                        }
                    }
                });
    }

    @Override
    public void loadParentDetail() {
        LoginRepository.getInstance()
                .getParentInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ApiObserver<BaseUserResponse<ParentDetailInfo>>() {

                    @Override
                    public void onFailure(RequestException e) {
                        Logger.w(" get parentInfo error: " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(BaseUserResponse<ParentDetailInfo> parentInfoBaseResult) {
                        // Unlike the student path, the response must report success. A failure
                        // logs the server message, or a fixed text when the response is null.
                        if (parentInfoBaseResult != null && parentInfoBaseResult.isSuccess()) {
                            SpHelper.putString("user_detail_info", JsonUtils.toJson(parentInfoBaseResult.getData()));

                            //更新缓存
                            CacheUserInfo oldCacheUserInfo = getCacheUserInfo();
                            if (oldCacheUserInfo == null) {
                                return;
                            }
                            // A parent with no bound child keeps the user as it is.
                            if (parentInfoBaseResult.getData() != null && parentInfoBaseResult.getData().getStuInfo() != null) {
                                oldCacheUserInfo.setSchoolName(parentInfoBaseResult.getData().getStuInfo().getSchoolName());
                                oldCacheUserInfo.setClassInfo(parentInfoBaseResult.getData().getStuInfo().getClassName());
                                oldCacheUserInfo.setGradeCode(parentInfoBaseResult.getData().getStuInfo().getGradeCode());
                                oldCacheUserInfo.setGradeName(parentInfoBaseResult.getData().getStuInfo().getGradeName());
                                oldCacheUserInfo.setStudyStageCode(parentInfoBaseResult.getData().getStuInfo().getStudyStageCode());
                            }

                            // Also posted when no child is bound, with the user fields left as
                            // they were.
                            LiveBus.get("lb_key_user_detail_info", String.class)
                                    .postDelay(JsonUtils.toJson(oldCacheUserInfo), 100L);

                        } else {
                            Logger.w(" get parentInfo error: "
                                    + (parentInfoBaseResult != null ? parentInfoBaseResult.getMessage() : "data is null."));
                        }
                    }
                });
    }

    @Override
    public void loadTeacherDetail() {
        Logger.d("start get getTeacherInfo...");
        LoginRepository.getInstance()
                .getTeacherInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ApiObserver<TeacherDetailInfo>() {

                    @Override
                    public void onFailure(RequestException e) {
                        Logger.w(" get teacherInfo error: " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(TeacherDetailInfo teacherInfoBaseResult) {
                        if (teacherInfoBaseResult != null && teacherInfoBaseResult.isSuccess()) {
                            // The whole response is stored, not only its data part, which is the
                            // shape fillUserDetail expects for teachers.
                            SpHelper.putString("user_detail_info", JsonUtils.toJson(teacherInfoBaseResult));
                            //更新缓存
                            CacheUserInfo cacheUserInfo = getCacheUserInfo();
                            // Only the school name and class info are refreshed for teachers, and
                            // nothing is posted unless both the user and the data part exist.
                            if (cacheUserInfo != null && teacherInfoBaseResult.getData() != null) {
                                cacheUserInfo.setSchoolName(teacherInfoBaseResult.getData().getSchoolName());
                                cacheUserInfo.setClassInfo(teacherInfoBaseResult.getData().getAllClassInfo());
                                LiveBus.get("lb_key_user_detail_info", String.class)
                                        .postDelay(JsonUtils.toJson(cacheUserInfo), 100L);
                            } else {
                                Logger.w(" get teacherInfo error: data.getData is null.");
                            }
                        } else {
                            Logger.w(" get teacherInfo error:data is null.");
                        }
                    }
                });
    }

    @Override
    public void loadChildrenInfo() {
        LoginRepository.getInstance()
                .getChildrenInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ApiObserver<ChooseRoleBean>() {
                    @Override
                    public void onFailure(RequestException e) {
                        Logger.w(" get studentInfo error: " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(ChooseRoleBean chooseRoleBeans) {
                        // The whole bean is posted even when its child list is null; the logged
                        // count treats a null list as 0.
                        if (chooseRoleBeans != null) {
                            Logger.d(" get studentInfo ok: child.size->" + (chooseRoleBeans.getData() != null ? chooseRoleBeans.getData().size() : 0));
                            LiveBus.get("lb_key_user_children_info", String.class)
                                    .postDelay(JsonUtils.toJson(chooseRoleBeans), 100L);
                        } else {
                            Logger.w(" get studentInfo error: data is null.");
                        }
                    }
                });
    }

    @Override
    public boolean hasSign() {
        // The return value is always false. The real sign-in state arrives later on
        // "lb_key_uber_status_get" and is true only when the server result equals 1.
        Logger.d("ModuleLoginServiceImpl:::hasSign...");
        LoginRepository.getInstance()
                .hasSign()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ApiObserver<CoinResult>() {
                    @Override
                    public void onFailure(RequestException e) {
                        Logger.w(" ModuleLoginServiceImpl::onFailure::hasSign:: " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(CoinResult coinResult) {
                        if (coinResult != null) {
                            Logger.d("ModuleLoginServiceImpl::hasSign:onSucess:：" + coinResult.toString());
                            LiveBus.get("lb_key_uber_status_get", Boolean.class)
                                    .postDelay(coinResult.getResult() == 1, 100L);
                        }
                    }
                });
        return false;
    }

    @Override
    public void loadUberInfo() {
        LoginRepository.getInstance().getUberInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ApiObserver<List<UberInfo>>() {
                    @Override
                    public void onFailure(RequestException e) {
                        Logger.w(" get uberInfo error: " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(List<UberInfo> uberInfos) {
                        // Only the first entry's total is posted; a null or empty list posts
                        // nothing.
                        if (uberInfos != null && !uberInfos.isEmpty()) {
                            LiveBus.get("lb_key_uber_get", String.class)
                                    .postDelay(uberInfos.get(0).getTotal(), 100L);
                        }
                    }
                });
    }

    @Override
    public void loadDailySign() {
        Logger.d("ModuleLoginServiceImpl:::start get dailySign...");
        // Uses the user from RoleUtils rather than getCacheUserInfo, and with no user the sign-in
        // is skipped silently. The area id falls back to an empty string when the area service or
        // its domain is missing.
        CacheUserInfo cacheUserInfo = RoleUtils.getCacheUserInfo();
        if (cacheUserInfo == null) {
            return;
        }
        // Results are observed on the main thread because onNext may show a toast.
        CoinApi
                .completeTask(cacheUserInfo.getBizUserName(), cacheUserInfo.getBizUsertype(),
                        getAreaDomain() == null ? "" : getAreaDomain().getAreaId(), "u_signin", null, -1, "签到得优币")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable disposable) {

                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        Logger.d("ModuleLoginServiceImpl::dailySign:onNext");
                        // Status "1" means the sign-in earned coins: the coin count is posted as a
                        // string and submitDkResult runs. Any other status shows the server
                        // message.
                        TaskResult result = (TaskResult) o;
                        Logger.d("ModuleLoginServiceImpl::ailySign:onNext:" + result.getCode() + "," + result.getStatus() + "," + result.getCoinCount() + "," + result.getMessage());
                        if (result.getStatus().equals("1")) {//签到加优币
                            LiveBus.get("lb_key_uber_sign_count_get", String.class).postDelay(String.valueOf(result.getCoinCount()), 100L);
                            submitDkResult();
                        } else {
                            ToastUtils.show(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors are only logged; no LiveBus value is posted, so listeners hear
                        // nothing.
                        Logger.d("ModuleLoginServiceImpl::dailySign:onError");
                    }

                    @Override
                    public void onComplete() {
                        Logger.d("ModuleLoginServiceImpl::dailySign:onComplete");
                    }
                });

    }

    @Override
    public void changeUserName(String bizUserName, String bizUserType, String areaId) {
        // The new login result is only posted as JSON on "lb_key_user_switch_role"; it is not
        // saved here.
        LoginRepository.getInstance()
                .switchRole(bizUserName, bizUserType, areaId)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ApiObserver<LoginResultBean>() {

                    @Override
                    public void onFailure(RequestException e) {
                        Logger.w(" get switchRole error: " + e.getMessage());
                    }

                    @Override
                    public void onSuccess(LoginResultBean result) {
                        if (result != null) {
                            Logger.d(" get switchRole ok: " + result.getUserName());

                            LiveBus.get("lb_key_user_switch_role", String.class)
                                    .postDelay(JsonUtils.toJson(result), 100L);
                        } else {
                            Logger.w(" get switchRole error: ");
                        }
                    }
                });
    }

    @Override
    public void clear() {
        // The main module's stage cache is cleared through its routed service; if that route
        // yields nothing, only the repository is cleared.
        LoginRepository.getInstance().clear();
        ModuleService mainService = (ModuleService) ArouterNav.navigate("/router_module_main/service_main");
        if (mainService != null) {
            mainService.clearStageCache();
        }
    }

    @Override
    public void logout(Context context) {
        // Order: session, then repository and main-module cache, then SDK, then data manager.
        // After that the login screen is opened and finally all app caches are cleared.
        UserSession.getInstance().clear();
        clear();
        SdkManager.getInstance().release(context);
        DataManager.getInstance().clear();
        ArouterNav.navigate("/Login/login");

        //清除相关数据
        AppCacheManager.clearAll();
    }

    @Override
    public void refreshToken() {
        // A call made within 30 s of the last start while refreshing is still true is dropped.
        // After 30 s a stuck flag is overridden, so two requests can then be in flight together.
        if (refreshing && !isRefreshTimeout()) {
            Logger.info("refresh token is working...");
            return;
        }
        Logger.d("start refresh token...");
        // Flag and time are set before subscribing, so a second call arriving during the request
        // sees them.
        refreshing = true;
        lastRefreshTime = System.currentTimeMillis();
        LoginRepository.getInstance()
                .refreshToken()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new ApiObserver<LoginResultBean>() {

                    @Override
                    public void onFailure(RequestException e) {
                        Logger.w("refresh token error: " + e.getMessage());
                        // Listeners parse "-1|message" as failure and "0|access token" as success.
                        LiveBus.get("lb_key_refresh_token", String.class)
                                .postDelay("-1|" + e.getMessage(), 100L);
                        refreshing = false;
                    }

                    @Override
                    public void onSuccess(LoginResultBean result) {
                        Logger.info("refresh token ok");
                        // The new token is stored before the success post, so listeners that read
                        // stored tokens see it.
                        LoginRepository.getInstance()
                                .updateToken(result);
                        LiveBus.get("lb_key_refresh_token", String.class)
                                .postDelay("0|" + result.getAccess_token(), 100L);
                        refreshing = false;
                    }
                });
    }

    @Override
    public void reAuth() {

        // Schedulers and result unwrapping come from RxSchedulers here, unlike the other requests;
        // this path does not touch the refreshing guard.
        LoginRepository.getInstance()
                .reAuth()
                .compose(RxSchedulers.applySchedulers())
                .compose(RxSchedulers.handleResult())
                .subscribe(new ApiObserver<LoginResultBean>() {
                    @Override
                    public void onFailure(RequestException e) {
                        Logger.w("reLogin error: " + e.getLocalMessage());
                        LiveBus.get("lb_key_re_auth", String.class)
                                .postDelay("-1|" + e.getLocalMessage(), 100L);
                    }

                    @Override
                    public void onSuccess(LoginResultBean result) {
                        Logger.info("reAuth ok");
                        // The full login result is saved, with an empty second argument, before
                        // "0|access token" is posted.
                        LoginRepository.getInstance().saveLoginResult(result, "");
                        LiveBus.get("lb_key_re_auth", String.class)
                                .postDelay("0|" + result.getAccess_token(), 100L);
                    }
                });
    }

    private void submitDkResult() {
        Logger.d("ModuleLoginServiceImpl::setDkResult...");
        // The two values are fixed. The response body is read only to log it, and an IOException
        // while reading is just printed.
        LoginRepository.getInstance()
                .setDkResult("5710104354425569553", "5")
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ResponseBody>() {
                    @Override
                    public void onFailure(RequestException e) {
                        Logger.d("ModuleLoginServiceImpl::setDkResult::onFailure::" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(ResponseBody t) {
                        try {
                            Logger.d("ModuleLoginServiceImpl::setDkResult::onSucess::" + t.string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public Domain getAreaDomain() {
        Domain domain = null;
        // Looked up through ARouter on each call; returns null when the area module is not
        // registered or has no domain.
        AreaService areaService = (AreaService) ARouter.getInstance().build("/router_module_area/service_area").navigation();
        if (areaService != null) {
            domain = areaService.getDomain();
        }
        return domain;
    }

}
