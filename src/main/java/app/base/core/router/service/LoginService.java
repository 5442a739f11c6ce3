/*
 * Declares the login module's provider that other modules obtain by router path: getters return
 * the cached user, student and teacher data synchronously, while the load methods return nothing
 * and hand their results to LiveBus keys instead, so callers observe those keys. RoleUtils
 * resolves it by route to read the cached user and answer role checks.
 */
package app.base.core.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.valrivel.lib_base.bean.CacheUserInfo;
import com.valrivel.lib_base.bean.StudentDetailInfo;
import com.valrivel.lib_base.bean.TeacherDetailInfo;

/**
 * 登录模块服务，路由 /router_module_login/service_login。load* 与 hasSign 的结果经 LiveBus 发出
 */
public interface LoginService extends IProvider {

    /**
     * 学生本人或家长所选孩子的详情
     */
    StudentDetailInfo getStudentInfo();

    TeacherDetailInfo getTeacherInfo();

    /**
     * 已登录的用户，未登录时为 null
     */
    CacheUserInfo getCacheUserInfo();

    String getUserInfoJson();

    /**
     * 按角色加载用户详情，发到 lb_key_user_detail_info
     */
    void loadUserDetail();

    void loadStudentDetail();

    void loadParentDetail();

    void loadTeacherDetail();

    /**
     * 家长的孩子列表，发到 lb_key_user_children_info
     */
    void loadChildrenInfo();

    /**
     * 今天是否已签到，发到 lb_key_uber_status_get
     */
    boolean hasSign();

    /**
     * 优币总数，发到 lb_key_uber_get
     */
    void loadUberInfo();

    /**
     * 每日签到，加的优币发到 lb_key_uber_sign_count_get
     */
    void loadDailySign();

    /**
     * 切换角色，结果发到 lb_key_user_switch_role
     */
    void changeUserName(String bizUserName, String bizUserType, String areaId);

    void clear();

    /**
     * 退出登录并回到登录页
     */
    void logout(Context context);

    void refreshToken();

    void reAuth();
}
