package com.solrino.module_main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lxj.xpopup.core.BasePopupView;
import com.solrino.app.TestApp;
import com.solrino.contact.ui.OrgListActivity;
import com.solrino.login.ui.LauncherActivity;
import com.solrino.module_main.ui.guest.GuestModeDialogActivity;
import com.solrino.module_main.ui.view.dialog.HomeUpdateDialog;
import com.solrino.module_main.ui.view.dialog.SimplePasswordDialog;
import com.valrivel.lib_base.bus.LiveBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.base.core.storage.SpHelper;
import app.common.lib.service.BroadcastActions;
import app.common.lib.tracking.EventTracker;
import app.common.model.event.report.ReportEvent;
import app.data.remote.DomainRepository;
import app.data.remote.LoginRepository;

/** The main screen from the launcher of a logged-in user: tabs, deep links, guest guard, update prompt, services. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** Logs the account in on the stand-in server (its area first) and opens the launcher, which goes to the main screen. */
    public static MainActivity openMain(boolean teacherApp, String account, String password) {
        logIn(teacherApp, account, password);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        return TestApp.next(launcher, MainActivity.class);
    }

    static void logIn(boolean teacherApp, String account, String password) {
        TestApp.start(teacherApp);
        DomainRepository.getInstance().getDomainByAccount(account, false).blockingFirst();
        LoginRepository.getInstance().loginWithPassword(account, account, password, "").blockingFirst();
    }

    /** The first view under root that shows the text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = findText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The popup of that type shown over the activity, or null. */
    static <T extends BasePopupView> T popup(Activity activity, Class<T> type) {
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (type.isInstance(decor.getChildAt(i))) {
                return type.cast(decor.getChildAt(i));
            }
        }
        return null;
    }

    /** Tabs from the bundled menu; tap and swipe switch; back twice exits. */
    @Test
    public void teacherTabsSwitchAndBackTwiceExits() {
        MainActivity main = openMain(true, "t001", "123456");
        assertEquals(4, main.binding.bottomNavView.getMenu().size());
        assertEquals("消息", main.binding.bottomNavView.getMenu().getItem(2).getTitle().toString());
        main.binding.bottomNavView.findViewById(2).performClick();
        assertEquals(2, main.binding.viewPager.getCurrentItem());
        main.binding.viewPager.setCurrentItem(0);
        assertEquals(0, main.binding.bottomNavView.getSelectedItemId());
        assertEquals("首页", main.viewModel.getTitle().getValue());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(main.isFinishing());
    }

    /** A deep link's tab id picks the tab's pager position (the message tab, after home and homework). */
    @Test
    public void deepLinkIdSelectsTabOnColdStart() {
        openMain(false, "p001", "123456").finish();
        ARouter.getInstance().build("/Main/MainActivity").withString("id", "xx-login").navigation();
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, link).setup().get();
        assertEquals(2, main.binding.viewPager.getCurrentItem());
    }

    /** A teacher without school information is a guest: the guest dialog opens and login tabs stay closed. */
    @Test
    public void guestSeesDialogAndIsKeptOutOfLoginTabs() {
        MainActivity main = openMain(true, "t002", "abc12345");
        TestApp.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent guest = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GuestModeDialogActivity.class.getName(), guest.getComponent().getClassName());
        GuestModeDialogActivity dialog = Robolectric.buildActivity(GuestModeDialogActivity.class, guest).setup().get();
        assertEquals(dialog.getString(R.string.main_guest_teacher), dialog.binding.contentText.getText().toString());
        dialog.binding.actionText.performClick();
        assertTrue(dialog.isFinishing());
        main.binding.bottomNavView.findViewById(1).performClick();
        assertEquals(0, main.binding.viewPager.getCurrentItem());
    }

    /** The version service's news shows the update prompt with version and text; it is not forced. */
    @Test
    public void updatePromptShowsNewVersion() {
        MainActivity main = openMain(true, "t001", "123456");
        TestApp.waitUntil(() -> popup(main, HomeUpdateDialog.class) != null);
        HomeUpdateDialog dialog = popup(main, HomeUpdateDialog.class);
        assertNotNull(findText(dialog, "发现新版本 V2.0.0"));
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.main_btn_later).getVisibility());
        dialog.findViewById(R.id.main_btn_later).performClick();
        assertFalse(dialog.isShow());
    }

    /** Opened by the login screen: the server finds the password too simple, the change is forced. */
    @Test
    public void weakPasswordForcesChangeAfterLogin() {
        logIn(true, "t001", "123456");
        Intent fromLogin = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("isFromLoginActivity", true);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, fromLogin).setup().get();
        TestApp.waitUntil(() -> popup(main, SimplePasswordDialog.class) != null);
        SimplePasswordDialog dialog = popup(main, SimplePasswordDialog.class);
        assertTrue(dialog.isForce);
        assertFalse(dialog.popupInfo.isDismissOnBackPressed);
        assertEquals(View.GONE, dialog.findViewById(R.id.main_btn_later).getVisibility());
        assertTrue(SpHelper.getBoolean(MainActivity.KEY_FORCE_UPDATE_PASSWORD, false));
    }

    /** Start-up: the Me menu is cached by the UI config service, the first login is recorded. */
    @Test
    public void startServicesCacheMeMenuAndTrackFirstLogin() {
        logIn(true, "t001", "123456");
        Intent fromLogin = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("isFromLoginActivity", true);
        Robolectric.buildActivity(MainActivity.class, fromLogin).setup();
        TestApp.waitUntil(() -> SpHelper.getString("sp_ui_cache_me_teacher", "").contains("任教班级"));
        String log = SpHelper.getString(EventTracker.KEY_LOG, "");
        assertTrue(log, log.contains("e_login_first") && log.contains("1101"));
    }

    /** A notify broadcast of type 13 reloads the user's details. */
    @Test
    public void notifyBroadcastReloadsUser() {
        MainActivity main = openMain(true, "t001", "123456");
        TestApp.waitUntil(() -> !SpHelper.getString("user_detail_info", "").isEmpty());
        SpHelper.remove("user_detail_info");
        main.sendBroadcast(new Intent(BroadcastActions.getNotifyAction()).setPackage(main.getPackageName()).putExtra("messageType", 13));
        TestApp.waitUntil(() -> SpHelper.getString("user_detail_info", "").contains("示例小学"));
    }

    /** A report event's app link is routed: here to the main screen's second tab. */
    @Test
    public void reportEventOpensItsLink() {
        MainActivity main = openMain(true, "t001", "123456");
        LiveBus.get(ReportEvent.class).post(new ReportEvent("app://teacher.app.example/tab/1"));
        TestApp.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(1, link.getIntExtra("tabIndex", 0));
        main.onNewIntent(link);
        assertEquals(1, main.binding.viewPager.getCurrentItem());
    }

    /** The screen the launcher ends with on top for that link (the last one started comes first). */
    private static Intent openLink(String url) {
        Robolectric.buildActivity(LauncherActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(url))).setup();
        Intent top = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // the screens under it
        }
        return top;
    }

    /** Whether the screen shows the text once opened. */
    private static boolean shows(Intent screen, String text) throws Exception {
        Activity activity = Robolectric.buildActivity(Class.forName(screen.getComponent().getClassName()).asSubclass(Activity.class), screen).setup().get();
        return findText(activity.findViewById(android.R.id.content), text) != null;
    }

    /** Logged-in links from the launcher open their screens over the main screen; an unknown one leaves the app running. */
    @Test
    public void launcherLinksOpenTheirScreens() throws Exception {
        logIn(false, "p001", "123456");
        assertTrue(shows(openLink("https://parent.app.example/escard"), "电子学生证"));
        assertTrue(shows(openLink("https://parent.app.example/escard/bind?type=2"), "绑定学生证：2"));
        assertEquals(MainActivity.class.getName(), openLink("https://parent.app.example/nowhere").getComponent().getClassName());
        logIn(true, "t001", "123456");
        assertTrue(shows(openLink("https://teacher.app.example/temperature/teacher"), "测温记录：王老师（t001）"));
        assertEquals(OrgListActivity.class.getName(), openLink("https://teacher.app.example/Contact/OrgListActivity").getComponent().getClassName());
    }
}
