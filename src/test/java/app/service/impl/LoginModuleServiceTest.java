/*
 * Tests the login module's service end to end against the local test server, reached through its
 * router path. Each test logs in as a fixture user, then calls one service method. LiveBus values
 * are collected with listen, and the test waits until they arrive before checking the cached user,
 * the login repository or the server's state.
 */
package app.service.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.alibaba.android.arouter.launcher.ARouter;
import com.solrino.app.TestApp;
import com.solrino.login.ui.LoginActivity;
import com.valrivel.lib_base.bus.LiveBus;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.base.core.router.service.LoginService;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import app.core.common.service.api.VersionService;
import app.data.remote.LoginRepository;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LoginModuleServiceTest {

    /**
     * Looks the service up again on every call; the tests rely on each lookup seeing the same
     * cached user.
     */
    private static LoginService service() {
        return (LoginService) ARouter.getInstance().build("/router_module_login/service_login").navigation();
    }

    /**
     * Collects every string posted under the key from now on. Register before the call that posts,
     * or the value may arrive unseen; the observer is never removed.
     */
    private static List<String> listen(String key) {
        List<String> values = new ArrayList<>();
        LiveBus.get(key, String.class).observeForever(values::add);
        return values;
    }

    @Test
    public void teacherDetailIsLoadedAndMergedIntoTheCachedUser() {
        TestApp.login("t001", true);
        List<String> detail = listen("lb_key_user_detail_info");
        service().loadUserDetail();
        // Detail loading is asynchronous; the cached user is checked only after the bus value
        // arrives.
        TestApp.waitUntil(() -> !detail.isEmpty());
        assertEquals("示例小学", service().getCacheUserInfo().getSchoolName());
        assertEquals("三年级1班", service().getCacheUserInfo().getClassInfo());
        // A failed student-detail reply (no data) leaves the stored detail as it is.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        // The trampoline handler makes io-scheduled work run on this thread, so the failed load
        // has finished before the next assertion. reset in finally keeps other tests on the normal
        // schedulers.
        try {
            service().loadStudentDetail();
        } finally {
            RxJavaPlugins.reset();
        }
        assertEquals("示例小学", service().getCacheUserInfo().getSchoolName());
    }

    @Test
    public void parentSeesChildrenAndSwitchesRole() {
        TestApp.login("p001", false);
        List<String> children = listen("lb_key_user_children_info");
        List<String> switched = listen("lb_key_user_switch_role");
        service().loadChildrenInfo();
        TestApp.waitUntil(() -> !children.isEmpty());
        // The first posted value is the children list, and it must name the child account used in
        // the switch below.
        assertTrue(children.get(0).contains("p001_s002"));
        // Switching to the child account must update the login result's business user name once
        // the switch event is posted.
        service().changeUserName("p001_s002", "4", "1101");
        TestApp.waitUntil(() -> !switched.isEmpty());
        assertEquals("p001_s002", LoginRepository.getInstance().getLoginResult().getBizUserName());
    }

    @Test
    public void dailySignAddsPointsOncePerDay() {
        StandInServer server = TestApp.start(true);
        TestApp.login("s001", true);
        // Points are read from the server before signing, so the check is relative: starting at
        // 12, the sign must leave 17.
        int before = server.points("s001");
        List<String> added = listen("lb_key_uber_sign_count_get");
        service().loadDailySign();
        TestApp.waitUntil(() -> !added.isEmpty());
        // The first sign of the day posts the points added, "5".
        assertEquals("5", added.get(0));
        assertEquals(before + 5, server.points("s001"));
        service().loadDailySign();
        // A second sign on the same day adds nothing and shows the server's refusal as a toast.
        TestApp.waitUntil(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        // Registered only now so that total's first value comes from loadUberInfo and not from the
        // earlier sign.
        List<String> total = listen("lb_key_uber_get");
        service().loadUberInfo();
        TestApp.waitUntil(() -> !total.isEmpty());
        assertEquals(String.valueOf(before + 5), total.get(0));
    }

    @Test
    public void tokenIsRefreshedAndLogoutReturnsToLogin() {
        TestApp.login("t001", true);
        // Kept so the test can prove refreshToken stored a different token.
        String oldToken = LoginRepository.getInstance().getLoginResult().getAccess_token();
        List<String> refreshed = listen("lb_key_refresh_token");
        service().refreshToken();
        TestApp.waitUntil(() -> !refreshed.isEmpty());
        String newToken = LoginRepository.getInstance().getLoginResult().getAccess_token();
        // The refresh event carries "0|" followed by the new token.
        assertEquals("0|" + newToken, refreshed.get(0));
        assertTrue(!oldToken.equals(newToken));
        // logout must clear the cached user and start LoginActivity as the next activity.
        service().logout(RuntimeEnvironment.getApplication());
        assertNull(service().getCacheUserInfo());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newerVersionIsAnnounced() {
        // A login is needed before the version check; the test server offers 2.0.0, which must
        // appear in the announced value.
        TestApp.login("t001", true);
        List<String> version = listen("lb_key_version_info");
        ((VersionService) ARouter.getInstance().build("/router_module_version/service_version").navigation()).checkVersion("teacher");
        TestApp.waitUntil(() -> !version.isEmpty());
        assertTrue(version.get(0).contains("2.0.0"));
    }
}
