/*
 * Drives the login screen from the launcher under Robolectric, covering password, area, bus,
 * WeChat and privacy flows. openLogin starts the app for the teacher or parent side, builds the
 * launcher and takes the LoginActivity it starts. Tests fill the form with typeAndLogin or act on
 * single views, then poll with TestApp.waitUntil until the screen finishes or a toast appears.
 * They check the stored login with LoginRepository and SpHelper. pickArea walks the three-level
 * area screen and hands its result back to the login screen.
 */
package com.solrino.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solrino.app.TestApp;
import com.solrino.area.ui.SelectAreaActivity;
import com.solrino.login.databinding.LoginActivityLoginBindingImpl;
import com.solrino.login.ui.LauncherActivity;
import com.solrino.login.ui.LoginActivity;
import com.solrino.module_main.MainActivity;
import com.solrino.module_web.ui.CommonWebActivity;
import com.valrivel.lib_base.bus.LiveBus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.base.core.storage.SpHelper;
import app.data.remote.LoginRepository;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * TestApp.start must run before the launcher is built, since it picks the teacher or parent
     * app for everything that follows.
     */
    private LoginActivity openLogin(boolean teacherApp) {
        TestApp.start(teacherApp);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        return TestApp.next(launcher, LoginActivity.class);
    }

    private void typeAndLogin(LoginActivity activity, String account, String password, boolean agree) {
        // The account goes into etPassword and the password into etPhone.
        // loginScreenBindsViewModel shows that etPassword feeds the view model's username.
        activity.binding.etPassword.setText(account);
        activity.binding.etPhone.setText(password);
        // With agree false, pressing login only shows the privacy hint toast.
        activity.binding.cbPricateAgree.setChecked(agree);
        activity.binding.btnLogin.performClick();
    }

    /** The view model is bound to the layout: typed text reaches it, its values reach the views. */
    @Test
    public void loginScreenBindsViewModel() {
        LoginActivity activity = openLogin(true);
        assertSame(activity.viewModel, activity.binding.getViewModel());
        activity.binding.etPassword.setText("t001");
        assertEquals("t001", activity.viewModel.getUsername().getValue());
        activity.viewModel.getAccountEvent().setValue("示例区");
        // Idling the main looper lets the LiveData observer copy the area name into tvSms before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("示例区", activity.binding.tvSms.getText().toString());
    }

    @Test
    public void teacherLogsInWithPassword() {
        LoginActivity activity = openLogin(true);
        typeAndLogin(activity, "t001", "123456", true);
        // The screen finishing is taken as the sign that the login went through.
        TestApp.waitUntil(activity::isFinishing);
        assertEquals("t001", LoginRepository.getInstance().getLoginResult().getUserName());
        // getNextStartedActivity removes the intent it returns. The extra's default of false makes
        // a missing flag fail.
        Intent main = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("isFromLoginActivity", false));
    }

    @Test
    public void wrongPasswordShowsServerMessageAndPrivacyMustBeAgreed() {
        LoginActivity activity = openLogin(true);
        typeAndLogin(activity, "t001", "123456", false);
        // The hint is checked without waiting, so the privacy check has to happen before any
        // request is made.
        assertEquals(activity.getString(R.string.login_privace_not_agree_hint), ShadowToast.getTextOfLatestToast());
        typeAndLogin(activity, "t001", "wrong", true);
        TestApp.waitUntil(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        // An empty user_info shows that the failed login stored nothing.
        assertEquals("", SpHelper.getString("user_info", ""));
    }

    /** Parent app: the account's roles come back, the picked child's role logs in. */
    @Test
    public void parentPicksRoleAndLogsIn() {
        LoginActivity activity = openLogin(false);
        typeAndLogin(activity, "p001", "123456", true);
        // The role list lives in a dialog inside the activity's window, so it is found by id. The
        // code waits first for the list to exist, then for both rows.
        TestApp.waitUntil(() -> activity.findViewById(R.id.rv_me_remind_time) != null);
        RecyclerView roles = activity.findViewById(R.id.rv_me_remind_time);
        TestApp.waitUntil(() -> roles.getChildCount() == 2);
        TextView second = roles.getChildAt(1).findViewById(R.id.tv_me_dialog_child_name);
        assertEquals("李小红的家长", second.getText().toString());
        roles.getChildAt(1).performClick();
        TestApp.waitUntil(activity::isFinishing);
        // The chosen role's business name joins the account and the child: row 1 gives p001_s002,
        // and in the WeChat test row 0 gives p001_s001.
        assertEquals("p001_s002", LoginRepository.getInstance().getLoginResult().getBizUserName());
    }

    /** Picks 示例省 › 示例市 › 示例区 on the area screen that the login screen's area row opens. */
    static void pickArea(LoginActivity login) {
        login.binding.llSelectArea.performClick();
        SelectAreaActivity area = TestApp.next(login, SelectAreaActivity.class);
        for (String name : new String[]{"示例省", "示例市", "示例区"}) {
            // The same list is reloaded for each level. Each level waits until its first row shows
            // the expected name, then clicks that row; if the name never comes first, the wait
            // does not end.
            TestApp.waitUntil(() -> area.binding.rvAreaList.getChildCount() > 0
                    && ((TextView) area.binding.rvAreaList.getChildAt(0)).getText().toString().equals(name));
            area.binding.rvAreaList.getChildAt(0).performClick();
        }
        TestApp.waitUntil(area::isFinishing);
        // The area screen's result code is passed to the login screen with no data, and the looper
        // is idled so the login screen handles it before returning.
        shadowOf(login).receiveResult(area.getIntent(), shadowOf(area).getResultCode(), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The area row opens the area screen; province, city, county picked, the area's domain kept. */
    @Test
    public void areaIsPickedFromTheLoginScreen() {
        LoginActivity login = openLogin(true);
        login.binding.etPassword.setText("t001");
        pickArea(login);
        assertEquals("示例区", login.binding.tvSms.getText().toString());
        // The stored domain detail must contain the account typed before the pick. That is why the
        // area test types t001 first.
        assertTrue(SpHelper.getString("sp_domain_detail_temporary", "").contains("t001"));
    }

    /** A page's auto-login request (area, account, password) logs in without the form. */
    @Test
    public void autoLoginFromBus() {
        LoginActivity activity = openLogin(true);
        // The payload is a JSON object with area, userName and userPassword.
        LiveBus.get("lb_key_auto_login", String.class)
                .post("{\"area\":\"1101\",\"userName\":\"t001\",\"userPassword\":\"123456\"}");
        TestApp.waitUntil(activity::isFinishing);
        assertNotNull(LoginRepository.getInstance().getLoginResult());
    }

    /** WeChat sign-in (stand-in identity bound to p001): its roles come back, the picked one logs in. */
    @Test
    public void weChatSignInLogsInBoundAccount() {
        LoginActivity activity = openLogin(false);
        // The property is cleared in finally so that later tests in the same JVM do not see it.
        System.setProperty("wechat.identity", "wx-token-p001,wx-open-p001,wx-union-p001");
        try {
            activity.binding.llWechatLogin.performClick();
            TestApp.waitUntil(() -> activity.findViewById(R.id.rv_me_remind_time) != null);
            RecyclerView roles = activity.findViewById(R.id.rv_me_remind_time);
            TestApp.waitUntil(() -> roles.getChildCount() == 2);
            roles.getChildAt(0).performClick();
            TestApp.waitUntil(activity::isFinishing);
            assertEquals("p001_s001", LoginRepository.getInstance().getLoginResult().getBizUserName());
        } finally {
            System.clearProperty("wechat.identity");
        }
    }

    /** In the chosen area, a WeChat identity bound to no account opens the bind page. */
    @Test
    public void weChatSignInWithoutAccountOpensBindPage() {
        LoginActivity activity = openLogin(false);
        pickArea(activity);
        System.setProperty("wechat.identity", "wx-token-new,wx-open-new,wx-union-new");
        try {
            activity.binding.llWechatLogin.performClick();
            // The bind page is looked for among the activities started through the application.
            TestApp.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            CommonWebActivity page = TestApp.started(CommonWebActivity.class);
            String url = shadowOf((WebView) page.fragment.webView.getView()).getLastLoadedUrl();
            // The URL is passed as the assertion message, so a failure shows what was loaded.
            assertTrue(url, url.contains("/ucsui/usercentermobilecn/weChatBind/parent?accessTokenWeixin="));
        } finally {
            System.clearProperty("wechat.identity");
        }
    }

    /** The privacy text links the server's privacy page (loaded whole, not as a data URL); agreeing in the dialog ticks the box. */
    @Test
    public void privacyDialogAgreementTicksTheBox() {
        LoginActivity activity = openLogin(true);
        // The privacy version must hold a privacy.html address before the text is tapped.
        TestApp.waitUntil(() -> SpHelper.getString("user_privacy_version", "").contains("privacy.html"));
        activity.binding.tvPrivateContent.performClick();
        TestApp.waitUntil(() -> activity.findViewById(R.id.tv_confirm) != null);
        // The dialog's web view receives its page through loadDataWithBaseURL, and that page wraps
        // the privacy link in HTML ending with </body></html>.
        String page = shadowOf((WebView) activity.findViewById(R.id.web_privacy)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("max-width: 100%;") && page.contains("/privacy.html>") && page.endsWith("</body></html>"));
        activity.findViewById(R.id.tv_confirm).performClick();
        assertTrue(activity.binding.cbPricateAgree.isChecked());
        // Confirming must tick the checkbox and set the view model's agreement to true.
        assertEquals(Boolean.TRUE, activity.viewModel.getAgreePrivacy().getValue());
    }

    @Test
    public void hotlineOpensTheDialer() {
        LoginActivity activity = openLogin(true);
        ((LoginActivityLoginBindingImpl) activity.binding).tvForgot.performClick();
        // The dial intent carries tel: followed by the hotline string resource.
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + activity.getString(R.string.login_hotline_tel_number), dial.getDataString());
    }
}
