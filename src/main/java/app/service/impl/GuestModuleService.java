/*
 * Answers, for the guest route, whether the logged-in user's profile lacks a required field. It
 * uses the merged user that LoginModuleService rebuilds from preferences. Teacher builds check the
 * school name and other builds check the class info, and a null user counts as complete.
 */
package app.service.impl;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.valrivel.lib_base.bean.CacheUserInfo;
import com.valrivel.lib_base.config.AppConfig;

import app.base.core.router.service.GuestService;
import app.base.core.storage.SpHelper;

@Route(path = "/router_module_guest/service_guest")
public class GuestModuleService implements GuestService {
    @Override
    public void init(Context context) {

    }

    @Override
    public boolean isUserInfoIncomplete() {
        LoginModuleService loginModuleService = new LoginModuleService();
        CacheUserInfo cacheUserInfo = loginModuleService.getCacheUserInfo();
        String user_detail_json = SpHelper.getString("user_detail_info", "");
        //信息保存不成功的时候，不强制验证
        boolean empty = TextUtils.isEmpty(user_detail_json);
        // Without detail JSON, fillUserDetail never runs, so school and class would always look
        // empty and every user would be flagged.
        if (empty) {
            return false;
        }
        if (AppConfig.getInstance().getConfig().isTeacherApp()) {
            //教师端，学校信息缺失时视为不完整
            return cacheUserInfo != null && TextUtils.isEmpty(cacheUserInfo.getSchoolName());
        }

        //非教师端，班级信息缺失时视为不完整
        return cacheUserInfo != null && TextUtils.isEmpty(cacheUserInfo.getClassInfo());
    }

}
