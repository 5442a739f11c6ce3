package com.android.lib_bizpop.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.app.module.bizpop.service.BizPopService;
import d.c.a.a.f.a_2;

public class BizPopDataRefreshService extends Service {
    /**
     * 间隔时间刷新 6h = 6 * 3600s * 1000ms = 21600000ms
     */
    public static final int REFRESH_INTERVAL_MS = 6 * 3600000;

    /**
     * Created together with the service, so it runs on the main thread's looper.
     */
    public Handler mHandler = new Handler();
    /**
     * Reposts itself after each run, so refreshes repeat every interval until the callbacks are
     * removed.
     */
    public Runnable mRefreshDataRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("refresh","refresh");
            BizPopService bizPopService = (BizPopService) a_2.i().c("/router_module_bizpop/service_bizpop").J();
            bizPopService.refresh(false);
            //循环
            mHandler.postDelayed(this, REFRESH_INTERVAL_MS);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Removing first stops repeated starts from stacking several refresh loops. The first
        // refresh then waits a full interval.
        mHandler.removeCallbacks(mRefreshDataRunnable);
        mHandler.postDelayed(mRefreshDataRunnable, REFRESH_INTERVAL_MS);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
