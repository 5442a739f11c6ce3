package com.solrino.module_web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.common.module.router.ArouterNav;
import com.solrino.app.TestApp;
import com.solrino.module_main.MainActivity;
import com.solrino.module_main.MainScreenTest;
import com.solrino.module_main.ui.homework.HwFragment;
import com.valrivel.lib_base.bus.LiveBus;
import com.solrino.login.ui.LauncherActivity;
import com.solrino.login.ui.LoginActivity;
import com.solrino.module_web.bridge.UxinJsCore;
import com.solrino.module_me.activity.TestWebBrowserActivity;
import com.solrino.module_web.ui.CommonWebActivity;
import com.solrino.module_web.ui.EvaluateWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import standin.server.StandInServer;

/** Web pages from the app's start: the common page, the full-screen page, the homework tab, messages between windows. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /** The inner system web view of a page (the X5 view falls back to it). */
    static WebView inner(CommonWebActivity page) {
        return (WebView) page.fragment.webView.getView();
    }

    /** The login screen's change-phone link opens /Web/common with its header; the page loads with the bridge. */
    @Test
    public void changePhoneLinkOpensCommonPage() {
        StandInServer server = TestApp.start(true);
        LoginActivity login = TestApp.next(Robolectric.buildActivity(LauncherActivity.class).setup().get(), LoginActivity.class);
        login.binding.tvAction.performClick();
        CommonWebActivity page = TestApp.started(CommonWebActivity.class);
        assertEquals(View.VISIBLE, page.findViewById(R.id.title_bar).getVisibility());
        assertEquals(server.url() + "/ucsui/usercentermobilecn/changeMPNum",
                shadowOf(inner(page)).getLastLoadedUrl());
        assertTrue(shadowOf(inner(page)).getJavascriptInterface("UxinJsCore") instanceof UxinJsCore);
    }

    /**
     * The main screen's homework tab loads the area's homework page with the bridge; a user update
     * calls the page's refreshUserInfo; a load error shows the error page whose retry reloads; leaving the app
     * tells the page page_pause.
     */
    @Test
    public void homeworkTabLoadsPageAndRefreshesUser() {
        MainActivity main = MainScreenTest.openMain(true, "t001", "123456");
        main.binding.bottomNavView.findViewById(1).performClick();
        HwFragment tab = (HwFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HwFragment).findFirst().get();
        WebView web = (WebView) tab.webView.getView();
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("/homework/index.html"));
        LiveBus.get("lb_key_user_detail_info", String.class).post("{}");
        TestApp.waitUntil(() -> "refreshUserInfo()".equals(shadowOf(web).getLastEvaluatedJavascript()));

        shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", shadowOf(web).getLastLoadedUrl());
        TextView error = MainScreenTest.findText(tab.getView(), main.getString(com.valrivel.lib_widget.R.string.widget_status_error));
        error.performClick();
        assertEquals(1, shadowOf(web).getReloadInvocations());

        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        assertEquals("onUxNativeEvent(\"page_pause\",\"\")", shadowOf(web).getLastEvaluatedJavascript());
    }

    /** The debug browser opens the evaluation test screen; start evaluates for 2 s and stops (the engine is a stand-in that reports it is unavailable). */
    @Test
    public void evaluationTestScreenFromTheDebugBrowser() {
        TestApp.start(true);
        ArouterNav.navigate("/Me/TestWebBrowserActivity");
        TestApp.started(TestWebBrowserActivity.class).findViewById(com.solrino.module_me.R.id.btnTestEvaluate).performClick();
        EvaluateWebActivity screen = TestApp.started(EvaluateWebActivity.class);
        screen.findViewById(R.id.btnStart).performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(!screen.isFinishing() && screen.evaluator != null);
    }
}
