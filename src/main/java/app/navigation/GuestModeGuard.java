/*
 * Decides whether the current user is a guest by asking the GuestService looked up by route, and
 * for guests opens the guest-mode dialog so callers can skip the protected screen.
 */
package app.navigation;

import com.common.module.router.ArouterNav;
import app.base.core.router.service.GuestService;
import com.common.log.Logger;

public class GuestModeGuard {
    public static volatile GuestModeGuard instance;

    public static GuestModeGuard getInstance() {
        if (instance == null) {
            synchronized (GuestModeGuard.class) {
                if (instance == null) {
                    instance = new GuestModeGuard();
                }
            }
        }
        return instance;
    }

    public boolean isGuest() {
        GuestService service = (GuestService) ArouterNav.navigate("/router_module_guest/service_guest");
        // With no GuestService registered the user counts as not a guest, so guarded screens open
        // normally.
        if (service != null) {
            return service.isUserInfoIncomplete();
        }
        return false;
    }

    // Opens the guest-mode dialog for guests; returns whether the user is a guest
    public boolean checkGuestMode() {
        boolean isGuest = isGuest();
        if (isGuest) {
            Logger.info("游客模式，需要完善信息");
            ArouterNav.navigate("/Main/GuestModeDialogActivity");
        }
        return isGuest;
    }
}
