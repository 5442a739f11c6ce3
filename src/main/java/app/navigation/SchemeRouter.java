/*
 * Dispatches deep-link Uris by host: the teacher and parent hosts each have a handler that maps
 * the Uri path to a screen, an event or a fallback route. Several targets first call
 * GuestModeGuard.checkGuestMode and open only for non-guests, while the guard itself shows the
 * guest dialog. Tab paths either post to the home-fragment LiveBus or open MainActivity with a tab
 * index from parseTabIndex. WebNavigator.openUrl sends here every url that is not http and not an
 * area or center placeholder.
 */
package app.navigation;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.valrivel.lib_base.bus.LiveBus;
import com.valrivel.utils.Utils;

import com.common.module.router.ArouterNav;
import app.core.base.router.paths.RoutePaths;

public class SchemeRouter {
    public static volatile SchemeRouter instance;

    public static SchemeRouter getInstance() {
        if (instance == null) {
            synchronized (SchemeRouter.class) {
                if (instance == null) {
                    instance = new SchemeRouter();
                }
            }
        }
        return instance;
    }

    /**
     * The uri must be non-null; host matching ignores case, the teacher host is tried first, and
     * false means neither host matched, so the link was not handled.
     */
    public boolean route(Uri uri) {
        if (isTeacherHost(uri)) {
            return handleTeacherUri(uri);
        } else if (isParentHost(uri)) {
            return handleParentUri(uri);
        }
        return false;
    }

    private boolean isParentHost(Uri uri) {
        String host = uri.getHost();
        if (!TextUtils.isEmpty(host)) {
            if ("parent.app.example".equalsIgnoreCase(host)) {
                return true;
            }
        }
        return false;
    }

    private boolean isTeacherHost(Uri uri) {
        String host = uri.getHost();
        if (!TextUtils.isEmpty(host)) {
            if ("teacher.app.example".equalsIgnoreCase(host)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false only for an empty path; any other path is handled, with unmatched paths passed
     * to ArouterNav as a route themselves. Exact path matches are tested before the two prefix
     * tests, so a path equal to a listed constant never reaches the prefix branches.
     */
    private boolean handleParentUri(Uri uri) {
        String path = uri.getPath();
        if (TextUtils.isEmpty(path)) {
            return false;
        } else if (RoutePaths.EsCardPaths.ELECTRIC_STUDENT_CARD.equalsIgnoreCase(path)) {
            ArouterNav.navigate("/EsCard/ElectricStudentCardActivity");
            return true;
        } else if (RoutePaths.StudentCardPaths.BIND_STUDENT_CARD.equalsIgnoreCase(path)) {
            // Uri.getQueryParameter gives null when type is absent, and that null is what goes
            // into the bundle.
            String type = uri.getQueryParameter("type");
            Bundle bundle = new Bundle();
            bundle.putString("type", type);
            ArouterNav.navigateWithBundle("/EsCard/BindStudentCardActivity", bundle);
            return true;
        } else if (RoutePaths.NotifyPaths.NOTIFY.equalsIgnoreCase(path)) {
            // For guests checkGuestMode has already opened the guest dialog, and the link still
            // counts as handled.
            if (!GuestModeGuard.getInstance().checkGuestMode()) {
                ArouterNav.navigate("/NOTIFY/NotifyActivity");
            }
            return true;
        } else if (RoutePaths.TemperaturePaths.TEMPERATURE_PARENT.equalsIgnoreCase(path)) {
            if (!GuestModeGuard.getInstance().checkGuestMode()) {
                WebNavigator.getInstance().showDevelopingHint(Utils.getAppContext());
            }
            return true;
        } else if (RoutePaths.EsCardPaths.SETTING.equalsIgnoreCase(path)) {
            ArouterNav.navigate("/Me/SettingActivity");
            return true;
        } else if (RoutePaths.MainPaths.LOGIN.equalsIgnoreCase(path)) {
            Bundle bundle2 = new Bundle();
            bundle2.putString("id", "zy-login");
            ArouterNav.navigateWithBundle("/Main/MainActivity", bundle2);
            return true;
        } else if (path.startsWith(RoutePaths.HomeTabPaths.PREFIX)) {
            // The home-tab prefix is tested before the main-tab one, so a path carrying both
            // prefixes is posted here, and it is posted whole rather than as its last segment.
            LiveBus.get("lb_key_home_fragment").post(path);
            return true;
        } else if (path.startsWith(RoutePaths.MainTabPaths.PREFIX)) {
            Bundle bundle3 = new Bundle();
            bundle3.putInt("tabIndex", parseTabIndex(path));
            ArouterNav.navigateWithBundle("/Main/MainActivity", bundle3);
            return true;
        }
        ArouterNav.navigate(path);
        return true;
    }

    /**
     * Mirrors handleParentUri for the teacher host, but temperature opens TemperatureLauncher
     * instead of the developing hint, and it adds the perform-send and test-browser targets while
     * lacking the student-card ones.
     */
    private boolean handleTeacherUri(Uri uri) {
        String path = uri.getPath();
        if (!TextUtils.isEmpty(path)) {
            if (RoutePaths.NotifyPaths.NOTIFY.equalsIgnoreCase(path)) {
                if (!GuestModeGuard.getInstance().checkGuestMode()) {
                    ArouterNav.navigate("/NOTIFY/NotifyActivity");
                }
                return true;
            } else if (RoutePaths.TemperaturePaths.TEMPERATURE_TEACHER.equalsIgnoreCase(path)) {
                if (!GuestModeGuard.getInstance().checkGuestMode()) {
                    TemperatureLauncher.getInstance().openTemperature(Utils.getAppContext());
                }
                return true;
            } else if (RoutePaths.EsCardPaths.SETTING.equalsIgnoreCase(path)) {
                ArouterNav.navigate("/Me/SettingActivity");
                return true;
            } else if (RoutePaths.MainPaths.PERFORM_SEND.equalsIgnoreCase(path)) {
                if (!GuestModeGuard.getInstance().checkGuestMode()) {
                    ArouterNav.navigate("/NOTIFY/PerformSendActivity");
                }
                return true;
            } else if (RoutePaths.EsCardPaths.TEST_WEB_BROWSER.equalsIgnoreCase(path)) {
                ArouterNav.navigate("/Me/TestWebBrowserActivity");
                return true;
            } else if (RoutePaths.MainPaths.LOGIN.equalsIgnoreCase(path)) {
                Bundle bundle = new Bundle();
                bundle.putString("id", "zy-login");
                ArouterNav.navigateWithBundle("/Main/MainActivity", bundle);
                return true;
            } else if (path.startsWith(RoutePaths.HomeTabPaths.PREFIX)) {
                LiveBus.get("lb_key_home_fragment").post(path);
                return true;
            } else if (path.startsWith(RoutePaths.MainTabPaths.PREFIX)) {
                Bundle bundle = new Bundle();
                bundle.putInt("tabIndex", parseTabIndex(path));
                ArouterNav.navigateWithBundle("/Main/MainActivity", bundle);
                return true;
            } else {
                ArouterNav.navigate(path);
                return true;
            }
        }
        return false;
    }

    // Reads the tab index from the last path segment, 0 when missing or not a number
    private int parseTabIndex(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        try {
            // lastIndexOf returns -1 when there is no slash, so the whole string is used:
            // "/a/tab/2" gives 2, "/a/tab/" gives an empty string and 0, and "/a/tab/x" throws
            // NumberFormatException, which is caught and also gives 0.
            String indexStr = path.substring(path.lastIndexOf("/") + 1);
            if (!TextUtils.isEmpty(indexStr)) {
                return Integer.valueOf(indexStr);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
