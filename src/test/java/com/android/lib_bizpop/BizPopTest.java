/*
 * Tests the business popup flow: showing the server's popup on demand, opening its linked page,
 * storing the host, and the periodic refresh service. popups finds popup views attached to the
 * activity's window. clickToWebPage temporarily reroutes the web route to a plain activity so the
 * started intent can be inspected. The refresh test drives the service's delayed runnable by
 * advancing the main looper.
 */
package com.android.lib_bizpop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.android.lib_bizpop.service.BizPopDataRefreshService;
import com.android.lib_bizpop.ui.TestPopActivity;
import com.lxj.xpopup.core.BasePopupView;
import com.common.module.router.ArouterNav;
import com.solrino.app.TestApp;
import com.solrino.module_me.activity.TestWebBrowserActivity;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import app.base.core.storage.SpHelper;
import app.navigation.BizPopManager;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BizPopTest {

    /**
     * XPopup attaches its popups directly to the decor view, so scanning the decor's children
     * counts the popups currently shown.
     */
    private static List<BasePopupView> popups(TestPopActivity activity) {
        List<BasePopupView> list = new ArrayList<>();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof BasePopupView) {
                list.add((BasePopupView) decor.getChildAt(i));
            }
        }
        return list;
    }

    /** Clicks the view with /Web/common routed to a plain activity (the web pages are another module); the intent started. */
    private static Intent clickToWebPage(View view) throws ReflectiveOperationException {
        // Reflects into ARouter's route table, since the real web page activity is not available
        // in these tests.
        Field field = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes");
        field.setAccessible(true);
        @SuppressWarnings("unchecked")
        Map<String, RouteMeta> routes = (Map<String, RouteMeta>) field.get(null);
        // Keeps the previous entry so the table is restored exactly; without the finally block,
        // later tests would keep opening the plain activity.
        RouteMeta before = routes.put("/Web/common",
                RouteMeta.build(RouteType.ACTIVITY, AppCompatActivity.class, "/Web/common", "Web", -1, 0));
        try {
            view.performClick();
        } finally {
            // No earlier entry means the temporary route is removed rather than replaced.
            if (before == null) {
                routes.remove("/Web/common");
            } else {
                routes.put("/Web/common", before);
            }
        }
        // The click starts the routed activity, so its intent is the next one recorded.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The debug browser opens the test screen; each tap shows the server's popup once (one observer); its button opens the page; platform stores the host. */
    @Test
    public void popButtonShowsTheServersPopupOnce() throws ReflectiveOperationException {
        StandInServer server = TestApp.start(true);
        TestApp.login("t001", true);
        ArouterNav.navigate("/Me/TestWebBrowserActivity");
        // The debug browser's test button must open TestPopActivity.
        TestApp.started(TestWebBrowserActivity.class).findViewById(com.solrino.module_me.R.id.btnTestPop).performClick();
        TestPopActivity pop = TestApp.started(TestPopActivity.class);
        pop.popButton.performClick();
        // The popup arrives asynchronously; waiting for exactly one also catches a duplicate show.
        TestApp.waitUntil(() -> popups(pop).size() == 1);
        assertEquals("家长会通知", ((TextView) popups(pop).get(0).findViewById(R.id.tv_bizpop_title)).getText().toString());
        // Showing the popup also stores the host data "1" and clears the refresh flag.
        assertEquals("1", SpHelper.getString("sp_bizpop_host_data", ""));
        assertFalse(BizPopManager.getInstance().needsRefresh());
        popups(pop).get(0).findViewById(R.id.iv_bizpop_close).performClick();

        // A second tap after closing must show the popup again.
        pop.popButton.performClick();
        TestApp.waitUntil(() -> popups(pop).size() == 1);
        // Draining the looper first means a second observer's late popup would be counted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, popups(pop).size());
        // The button opens the page whose url the server sent for this popup.
        Intent page = clickToWebPage(popups(pop).get(0).findViewById(R.id.btn_bizpop));
        assertEquals(server.url() + "/bizpop/page/bp1", page.getStringExtra("url"));
        // Opening the page also dismisses the popup.
        assertTrue(popups(pop).isEmpty());

        // The platform button stores "HA" as the host, which is written asynchronously.
        pop.platformButton.performClick();
        TestApp.waitUntil(() -> "HA".equals(SpHelper.getString("host", "")));
    }

    /** The screen starts the refresh service; every 6 h it refreshes the cache without a popup, or with none while hidden; destroyed, it refreshes no more. */
    @Test
    public void refreshServiceRefreshesEverySixHours() {
        // Logs in as a parent; the false flag is passed to start.
        StandInServer server = TestApp.start(false);
        TestApp.login("p001", false);
        TestPopActivity pop = Robolectric.buildActivity(TestPopActivity.class).setup().visible().get();
        Intent started;
        // Skips other started services until the refresh service's intent appears.
        do {
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        } while (!BizPopDataRefreshService.class.getName().equals(started.getComponent().getClassName()));
        ServiceController<BizPopDataRefreshService> service =
                Robolectric.buildService(BizPopDataRefreshService.class, started).create().startCommand(0, 1);
        // Advancing six hours fires the service's delayed refresh.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(6));
        TestApp.waitUntil(() -> SpHelper.getString("sp_bizpop_ALL_data", "").contains("家长会通知"));
        // The refresh fetched the popup once and only cached it; nothing was shown.
        assertEquals(1, server.bizPopServed("p001", "bp1"));
        assertTrue(popups(pop).isEmpty());

        // While popups are marked hidden, a tap still fetches (served count 2) but must show
        // nothing, even a second later.
        BizPopManager.getInstance().setBizPopVisible(false);
        try {
            pop.popButton.performClick();
            TestApp.waitUntil(() -> server.bizPopServed("p001", "bp1") == 2);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertTrue(popups(pop).isEmpty());
        } finally {
            // Restored in finally so other tests see popups as visible.
            BizPopManager.getInstance().setBizPopVisible(true);
        }
        service.destroy();
        // Destroying the service must cancel the pending refresh, so no further refresh is queued.
        assertFalse(service.get().mHandler.hasCallbacks(service.get().mRefreshDataRunnable));
    }
}
