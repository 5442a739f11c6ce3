package com.solrino.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;

import com.jeremyliao.liveeventbus.core.LiveEventBusCore;
import com.solrino.login.R;
import com.solrino.login.ui.LauncherActivity;
import com.solrino.login.ui.LoginActivity;
import com.valrivel.lib_base.base.BaseApplication;
import com.valrivel.lib_base.config.AppConfig;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import app.base.core.storage.AppCacheManager;
import app.lib.ui.utils.ClickUtils;
import app.base.network.retrofit.RetrofitHelper;
import standin.server.StandInServer;

/**
 * Test support: one in-process stand-in server for the whole run, the app pointed at it as the
 * app.server setting does, and waiting for the app's network work.
 */
public final class TestApp {
    private static StandInServer server;

    private TestApp() {
    }

    /** Points this test's app (teacher or parent) at the stand-in server. */
    public static StandInServer start(boolean teacherApp) {
        if (server == null) {
            server = StandInServer.start(0);
        }
        System.setProperty("app.server", server.url());
        AppConfig.getInstance().config(new BaseApplication.Settings(RuntimeEnvironment.getApplication(),
                teacherApp, server.url(), true));
        RetrofitHelper.init(server.url());
        try {
            // A new app process per test: the bus keeps no observers of earlier tests' screens
            Field bus = LiveEventBusCore.class.getDeclaredField("bus");
            bus.setAccessible(true);
            ((Map<?, ?>) bus.get(LiveEventBusCore.get())).clear();
            // ARouter keeps the first test's application for navigation without a context
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
            // The shared view-model factory keeps the first test's application (getApplication())
            Field factory = ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
            factory.setAccessible(true);
            factory.set(null, null);
            // and the local database of the earlier test's app
            AppCacheManager.clearAll();
            // and the double-tap guard's last taps (a new process has none)
            Field clicks = ClickUtils.class.getDeclaredField("LAST_CLICKS");
            clicks.setAccessible(true);
            ((Map<?, ?>) clicks.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return server;
    }

    /**
     * Runs the main looper until the condition holds (network replies arrive on it), 10 s at most;
     * its clock moves on with the real time waited, so delayed posts run too.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Logs in from the app's start (launcher → login screen) as the given account; a parent picks the first role. */
    public static void login(String account, boolean teacherApp) {
        start(teacherApp);
        LoginActivity login = next(Robolectric.buildActivity(LauncherActivity.class).setup().get(), LoginActivity.class);
        login.binding.etPassword.setText(account);
        login.binding.etPhone.setText("123456");
        login.binding.cbPricateAgree.setChecked(true);
        login.binding.btnLogin.performClick();
        if (!teacherApp) {
            waitUntil(() -> login.findViewById(R.id.rv_me_remind_time) != null);
            RecyclerView roles = login.findViewById(R.id.rv_me_remind_time);
            waitUntil(() -> roles.getChildCount() > 0);
            roles.getChildAt(0).performClick();
        }
        waitUntil(login::isFinishing);
    }

    /** The activity started last (e.g. by a route), created and shown. */
    public static <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + " but was " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** The activity the given one started last, created and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + " but was " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }

    /** The activity of that class the app started last (by a route, from any screen), created and shown. */
    public static <T extends Activity> T started(Class<T> type) {
        return startedController(type).get();
    }

    /** The same, with its controller, for a test that takes it on through its lifecycle (pause, leave). */
    public static <T extends Activity> ActivityController<T> startedController(Class<T> type) {
        Intent intent;
        do {
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (intent != null && (intent.getComponent() == null || !type.getName().equals(intent.getComponent().getClassName())));
        if (intent == null) {
            throw new AssertionError("expected " + type.getName() + " to be started");
        }
        return Robolectric.buildActivity(type, intent).setup().visible();
    }

    /**
     * The fragment of that route (its navigation() gives the fragment), shown in a plain AppCompatActivity
     * as a test host: in the app the main screen's tabs host it.
     */
    public static Fragment showFragment(String path) {
        Fragment fragment = (Fragment) ARouter.getInstance().build(path).navigation();
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }
}
