/*
 * Robolectric tests of the settings screens reached from the Me tab. They cover switches persisted
 * in SpHelper, the remind, about, account security and permission screens, logout, the debug
 * browser with its skin test, and the container page. openSettings logs in a parent and clicks the
 * settings icon, and TestApp.next returns the activity that the given activity started. row
 * reaches settings rows by index in the generated binding's mboundViews, so every index follows
 * the order of bound views in the settings layout and shifts if that layout changes.
 */
package com.solrino.module_me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrino.app.TestApp;
import com.solrino.login.ui.LoginActivity;
import com.solrino.module_me.activity.AccountSecurityActivity;
import com.solrino.module_me.activity.SettingAboutActivity;
import com.solrino.module_me.activity.SettingActivity;
import com.solrino.module_me.activity.SettingPermissionActivity;
import com.solrino.module_me.activity.SettingRemindActivity;
import com.solrino.module_me.activity.TestSkinActivity;
import com.solrino.module_me.activity.TestWebBrowserActivity;
import com.solrino.module_me.databinding.MeActivitySettingBindingImpl;
import com.valrivel.lib_base.base.ContainerActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.base.core.storage.SpHelper;
import skin.support.utils.SkinPreference;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /** The settings screen, opened from the Me tab's settings icon. */
    private SettingActivity openSettings() {
        TestApp.login("p001", false);
        MeFragmentParent me = MeFragmentParentTest.open("/user/main/parent/fragment");
        me.binding.getRoot().findViewById(R.id.iv_me_setting).performClick();
        // next is given the activity that started settings, which here is the fragment's bare
        // host.
        return TestApp.next(me.getActivity(), SettingActivity.class);
    }

    private static View row(SettingActivity settings, int index) {
        // The cast to the generated Impl class is needed to reach its mboundViews array.
        return ((MeActivitySettingBindingImpl) settings.binding).mboundViews[index];
    }

    /** A switch is saved and shown again; remind screen; logout ends on the login screen. */
    @Test
    public void settingsAreSavedAndLogoutReturnsToLogin() {
        SettingActivity settings = openSettings();
        CompoundButton vibration = (CompoundButton) row(settings, 3);
        // Vibration starts checked after a fresh login.
        assertTrue(vibration.isChecked());
        vibration.performClick();
        // Idling the main looper lets the click's save run before the key is read. The default
        // true means an unsaved key fails the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(SpHelper.getBoolean("push_vibration_swith", true));
        // Row 8 opens About, which is finished again. Settings is then finished too, so the next
        // screen is built anew.
        row(settings, 8).performClick();
        TestApp.next(settings, SettingAboutActivity.class).finish();
        settings.finish();
        // A new tab and a new settings screen must show the switch unchecked, which proves the
        // state is read back from storage.
        MeFragmentParent me = MeFragmentParentTest.open("/user/main/parent/fragment");
        me.binding.getRoot().findViewById(R.id.iv_me_setting).performClick();
        SettingActivity again = TestApp.next(me.getActivity(), SettingActivity.class);
        assertFalse(((CompoundButton) row(again, 3)).isChecked());

        row(again, 6).performClick();
        SettingRemindActivity remind = TestApp.next(again, SettingRemindActivity.class);
        assertEquals("消息提醒", remind.titleView.getText().toString());
        // The ring setting is read with default false, so the check passes only when it is stored
        // as true.
        assertTrue(SpHelper.getBoolean("push_ring_swith", false));

        // A stage value is stored first, so that logout's clearing of it can be observed.
        SpHelper.putString("sp_user_stage_selected", "3");
        // Row 10 logs out. The login screen must start, and afterwards both the stage key and the
        // user info key read empty.
        row(again, 10).performClick();
        TestApp.next(again, LoginActivity.class);
        assertEquals("", SpHelper.getString("sp_user_stage_selected", ""));
        assertEquals("", SpHelper.getString("user_info", ""));
    }

    /** Version shown, hotline dialled, five taps on the logo turn debug mode on. */
    @Test
    public void aboutPageDialsAndTogglesDebugMode() {
        SettingActivity settings = openSettings();
        row(settings, 8).performClick();
        SettingAboutActivity about = TestApp.next(settings, SettingAboutActivity.class);
        assertEquals("版本 1.0", about.binding.tvMeAboutVersion.getText().toString());
        about.binding.tvMeAboutService.performClick();
        // The dial intent is the next activity that the application started.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("tel:4000000000", dial.getDataString());
        // Work posted with up to two seconds' delay runs before the logo taps begin.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // Four taps must leave debug mode off, and the fifth turns it on and shows a toast.
        for (int i = 0; i < 4; i++) {
            about.binding.ivMeAboutLogo.performClick();
        }
        assertFalse(SpHelper.getBoolean("sp_apm_tools_opened", false));
        about.binding.ivMeAboutLogo.performClick();
        assertTrue(SpHelper.getBoolean("sp_apm_tools_opened", false));
        assertEquals("调试模式打开", ShadowToast.getTextOfLatestToast());
        about.finish();
        row(settings, 8).performClick();
        // A newly opened About screen must read apmToolsOpen back as true from storage.
        assertTrue(TestApp.next(settings, SettingAboutActivity.class).viewModel.apmToolsOpen);
    }

    /** The teacher binds WeChat (status from the server) and unbinds it; permission guides. */
    @Test
    public void accountSecurityBindsAndUnbindsWeChat() {
        TestApp.login("t001", true);
        MeFragment me = MeFragmentParentTest.open("/user/main/teacher/fragment");
        me.binding.getRoot().findViewById(R.id.iv_me_setting).performClick();
        SettingActivity settings = TestApp.next(me.getActivity(), SettingActivity.class);
        // Row 7 opens account security, the same index as in the parent's settings.
        row(settings, 7).performClick();
        AccountSecurityActivity account = TestApp.next(settings, AccountSecurityActivity.class);
        TextView state = account.binding.tvMeSettingAccountSecurityBin;
        // The bind state comes from the server, so the label is polled until it shows the unbound
        // text.
        TestApp.waitUntil(() -> state.getText().toString().equals("未绑定"));
        assertEquals(View.VISIBLE, account.binding.rlChangePassword.getVisibility());
        // The identity property is set only for the bind click. finally clears it even if the
        // click throws, so later tests never see it.
        System.setProperty("wechat.identity", "wx-token-new,wx-open-new,wx-union-new");
        try {
            account.binding.rlBindWechat.performClick();
        } finally {
            System.clearProperty("wechat.identity");
        }
        // The label must switch to the bound text once the bind completes.
        TestApp.waitUntil(() -> state.getText().toString().equals("已绑定"));
        account.finish();
        row(settings, 7).performClick();
        // Reopening must show the bound state again, read fresh rather than kept from the finished
        // screen. A second click on the same row then unbinds.
        AccountSecurityActivity reopened = TestApp.next(settings, AccountSecurityActivity.class);
        TextView reopenedState = reopened.binding.tvMeSettingAccountSecurityBin;
        TestApp.waitUntil(() -> reopenedState.getText().toString().equals("已绑定"));
        reopened.binding.rlBindWechat.performClick();
        TestApp.waitUntil(() -> reopenedState.getText().toString().equals("未绑定"));

        reopened.binding.rlPermission.performClick();
        SettingPermissionActivity permissions = TestApp.next(reopened, SettingPermissionActivity.class);
        RecyclerView list = permissions.binding.rvPermission;
        TestApp.waitUntil(() -> list.getChildCount() > 0);
        // Three permission entries are expected. The fourth child of the first item view opens the
        // app's details settings page.
        assertEquals(3, list.getAdapter().getItemCount());
        ((ViewGroup) list.getChildAt(0)).getChildAt(3).performClick();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    /** About's website row opens the debug browser (debug build), which keeps the URL and opens the skin test. */
    @Test
    public void debugBrowserAndSkinTest() {
        SettingActivity settings = openSettings();
        row(settings, 8).performClick();
        SettingAboutActivity about = TestApp.next(settings, SettingAboutActivity.class);
        about.binding.tvMeAboutWebsite.performClick();
        TestWebBrowserActivity browser = TestApp.next(about, TestWebBrowserActivity.class);
        // Pressing Go must store the entered URL under url_cache_key.
        browser.urlEdit.setText("http://127.0.0.1/page.html");
        browser.findViewById(R.id.btnGo).performClick();
        assertEquals("http://127.0.0.1/page.html", SpHelper.getString("url_cache_key", ""));
        browser.findViewById(R.id.btnTestSkin).performClick();
        TestSkinActivity skin = TestApp.next(browser, TestSkinActivity.class);
        assertEquals("主题更换", skin.titleView.getText().toString());
        // The black skin sets the skin name to night, and the default choice clears it again.
        skin.binding.rbSkinBlack.performClick();
        assertEquals("night", SkinPreference.getInstance().getSkinName());
        skin.binding.rbSkinDefault.performClick();
        assertEquals("", SkinPreference.getInstance().getSkinName());
    }

    /** The Me tab opens a fragment in the container page. */
    @Test
    public void containerPageHostsFragment() {
        TestApp.login("p001", false);
        MeFragmentParent me = MeFragmentParentTest.open("/user/main/parent/fragment");
        // openContainer, given a fragment class name and no arguments, starts ContainerActivity.
        // Its first fragment must be an instance of that class.
        me.openContainer(MeFragmentParent.class.getName(), null);
        ContainerActivity container = TestApp.next(me.getActivity(), ContainerActivity.class);
        assertTrue(container.getSupportFragmentManager().getFragments().get(0) instanceof MeFragmentParent);
    }
}
