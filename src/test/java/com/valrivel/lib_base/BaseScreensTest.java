/*
 * Tests base-library behaviour through app screens: the loading popup, the skin and status-bar
 * font switch on a configuration change, the remind service's dialog, the image URL builders, and
 * where Glide caches files. Each test starts the app through TestApp and reaches its screen with
 * ArouterNav. Asynchronous work is handled by polling with TestApp.waitUntil or by idling the main
 * looper.
 */
package com.valrivel.lib_base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.common.module.router.ArouterNav;
import com.solrino.app.TestApp;
import com.solrino.module_me.activity.TestSkinActivity;
import com.solrino.module_notify.activity.NotifyMouldActivity;
import com.valrivel.lib_base.constant.ImageUrlProvideConstant;
import com.valrivel.lib_base.receiver.RemindService;

import java.io.File;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import skin.support.utils.SkinPreference;
import standin.server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class BaseScreensTest {

    /**
     * True when SYSTEM_UI_FLAG_LIGHT_STATUS_BAR is set, which draws dark status-bar icons for a
     * light background.
     */
    private static boolean darkStatusFont(TestSkinActivity activity) {
        return (activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0;
    }

    /** The template page shows the loading popup while its types load and dismisses it on the reply. */
    @Test
    public void loadingPopupShownWhileLoading() {
        TestApp.login("t001", true);
        ArouterNav.navigate("/NOTIFY/NotifyMouldActivity");
        NotifyMouldActivity mould = TestApp.started(NotifyMouldActivity.class);
        // Checked at once, before any reply arrives; the fragment count afterwards shows the reply
        // was used to build the pages.
        assertNotNull(mould.loadingPopup);
        TestApp.waitUntil(() -> !mould.loadingPopup.isShow());
        assertTrue(mould.getSupportFragmentManager().getFragments().size() > 0);
    }

    /** Night mode loads the night skin and a light status-bar font; a pushed remind shows on the screen. */
    @Test
    public void nightModeSkinAndPushedRemind() {
        TestApp.start(true);
        ArouterNav.navigate("/Me/TestSkinActivity");
        TestSkinActivity screen = TestApp.started(TestSkinActivity.class);
        // Day mode comes first, with a dark font on a light bar.
        assertTrue(darkStatusFont(screen));
        // A copy of the current configuration, so only uiMode changes; the normal type bits are
        // kept next to the night bits.
        Configuration night = new Configuration(screen.getResources().getConfiguration());
        night.uiMode = Configuration.UI_MODE_NIGHT_YES | Configuration.UI_MODE_TYPE_NORMAL;
        screen.onConfigurationChanged(night);
        assertEquals("night", SkinPreference.getInstance().getSkinName());
        assertFalse(darkStatusFont(screen));
        night.uiMode = Configuration.UI_MODE_NIGHT_NO | Configuration.UI_MODE_TYPE_NORMAL;
        // Switching back sets the dark font again, so the change works in both directions.
        screen.onConfigurationChanged(night);
        assertTrue(darkStatusFont(screen));

        Application app = RuntimeEnvironment.getApplication();
        Intent started;
        // Started services are queued, so earlier ones are drained until the intent whose
        // component names RemindService.
        do {
            started = shadowOf(app).getNextStartedService();
        } while (!RemindService.class.getName().equals(started.getComponent().getClassName()));
        // The found intent is reused with the message added; startCommand calls onStartCommand
        // with flags 0 and start id 1.
        Robolectric.buildService(RemindService.class, started.putExtra(RemindService.EXTRA_MESSAGE, "明天上午八点升旗仪式"))
                .create().startCommand(0, 1);
        // Idling runs any main-thread work left by the service before the latest dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView message = ShadowAlertDialog.getLatestAlertDialog().findViewById(android.R.id.message);
        assertEquals("明天上午八点升旗仪式", message.getText().toString());
    }

    /** Portal URLs come from the area's domain; Glide keeps what it loads in <externalCache>/glide. */
    @Test
    public void portalUrlsAndGlideDiskCache() {
        StandInServer server = TestApp.start(true);
        // Before login the avatar URL is empty.
        assertEquals("", ImageUrlProvideConstant.getBaseAvaTarUrl("t001", 50));
        TestApp.login("t001", true);
        // After login the path holds the user id and size 50 and ends in a t= query whose value
        // isn't fixed, so only the prefix is compared.
        assertTrue(ImageUrlProvideConstant.getBaseAvaTarUrl("t001", 50)
                .startsWith(server.url() + "/gw/ucsapi/head_photo/user/t001/50?t="));
        assertEquals(server.url() + "/appnass/v1/appupload", ImageUrlProvideConstant.getBaseUploadFileUrl());
        String image = ImageUrlProvideConstant.getBaseImageUrl() + "r-meeting";
        Application app = RuntimeEnvironment.getApplication();
        // Glide keeps the first test's app (a new process per test in the app)
        Glide.tearDown();
        AtomicReference<Object> cached = new AtomicReference<>();
        // submit().get() blocks, so the load runs off the main thread, with a 10-second limit;
        // either the File or the exception is stored, so the wait always ends.
        new Thread(() -> {
            try {
                cached.set(Glide.with(app).downloadOnly().load(image).submit().get(10, TimeUnit.SECONDS));
            } catch (Exception e) {
                cached.set(e);
            }
        }).start();
        TestApp.waitUntil(() -> cached.get() != null);
        // downloadOnly yields the cached File, whose parent must be <externalCacheDir>/glide; if
        // an exception was stored, the cast fails the test.
        assertEquals(new File(app.getExternalCacheDir(), "glide"), ((File) cached.get()).getParentFile());
    }
}
