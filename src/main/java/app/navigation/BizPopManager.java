/*
 * Fronts the bizpop module: it checks two cached SpHelper entries and forwards visibility and
 * refresh calls to the BizPopService found through the ARouter route
 * "/router_module_bizpop/service_bizpop". The single shared instance is created lazily with
 * double-checked locking on the volatile field.
 */
package app.navigation;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import app.core.base.router.service.BizPopService;
import app.base.core.storage.SpHelper;

public class BizPopManager {
    public static volatile BizPopManager instance;

    public static BizPopManager getInstance() {
        if (instance == null) {
            synchronized (BizPopManager.class) {
                if (instance == null) {
                    instance = new BizPopManager();
                }
            }
        }
        return instance;
    }

    public void clearCache() {
        // Both keys are removed only when both currently hold text; if either is already empty,
        // needsRefresh is true and nothing is removed.
        if (!needsRefresh()) {
            SpHelper.remove("sp_bizpop_host_data");
            SpHelper.remove("sp_bizpop_ALL_data");
        }
    }

    public boolean needsRefresh() {
        // True when either entry is missing or empty, e.g. host data stored but ALL data empty.
        return TextUtils.isEmpty(SpHelper.getString("sp_bizpop_ALL_data", ""))
                || TextUtils.isEmpty(SpHelper.getString("sp_bizpop_host_data", ""));
    }

    public void setBizPopVisible(boolean visible) {
        BizPopService service =
                (BizPopService)
                        ARouter.getInstance()
                                .build("/router_module_bizpop/service_bizpop")
                                .navigation();
        service.setVisible(visible);
    }

    public void refreshBizPop() {
        BizPopService service =
                (BizPopService)
                        ARouter.getInstance()
                                .build("/router_module_bizpop/service_bizpop")
                                .navigation();
        service.refresh(true);
    }
}
