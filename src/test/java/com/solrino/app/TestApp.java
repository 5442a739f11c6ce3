package com.solrino.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.valrivel.lib_base.base.BaseApplication;
import com.valrivel.lib_base.config.AppConfig;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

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
            // ARouter keeps the first test's application for navigation without a context
            Field context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext");
            context.setAccessible(true);
            context.set(null, RuntimeEnvironment.getApplication());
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

    /** The activity the given one started last, created and shown. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !type.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + " but was " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().visible().get();
    }
}
