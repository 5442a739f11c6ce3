/*
 * Registers a main module service with ARouter. Its init does nothing, and clearStageCache blanks
 * the three stored stage preferences by writing empty strings rather than removing the keys.
 */
package d.z.g.main;

import android.content.Context;

import com.base.common.module.service.ModuleService;
import app.base.core.storage.SpHelper;

import com.alibaba.android.arouter.facade.annotation.Route;

@Route(
        path = "/router_module_main/service_main")
public class MainService implements ModuleService {

    @Override
    public void init(Context context) {
    }

    @Override
    public void clearStageCache() {
        SpHelper.putString("sp_all_stage_info", "");
        SpHelper.putString("sp_user_stage_selected", "");
        SpHelper.putString("sp_user_stage_term_code", "");
    }
}
