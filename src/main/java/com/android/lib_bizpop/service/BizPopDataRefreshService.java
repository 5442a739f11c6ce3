/*
 * Refreshes business popup data every six hours while the service is alive. onStartCommand
 * schedules mRefreshDataRunnable on a Handler bound to the creating thread's looper. Each run
 * looks up the popup service by route, calls refresh(false) and reposts itself. onDestroy removes
 * the pending run.
 */
package com.android.lib_bizpop.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.alibaba.android.arouter.launcher.ARouter;

import app.core.base.router.service.BizPopService;

public class BizPopDataRefreshService extends Service {
    /**
     * 间隔时间刷新 6h = 6 * 3600s * 1000ms = 21600000ms
     */
    public static final int REFRESH_INTERVAL_MS = 6 * 3600000;

    public Handler mHandler = new Handler();
    /**
     * Reposts itself after each run, so refreshes repeat every interval until the service is
     * destroyed.
     */
    public Runnable mRefreshDataRunnable = new Runnable() {
        @Override
        public void run() {
            Log.e("refresh","refresh");
            BizPopService bizPopService = (BizPopService) ARouter.getInstance().build("/router_module_bizpop/service_bizpop").navigation();
            bizPopService.refresh(false);
            //循环
            mHandler.postDelayed(this, REFRESH_INTERVAL_MS);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Removing first keeps repeated starts from stacking several timers; the first refresh
        // comes one full interval after the latest start, not at once.
        mHandler.removeCallbacks(mRefreshDataRunnable);
        mHandler.postDelayed(mRefreshDataRunnable, REFRESH_INTERVAL_MS);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mRefreshDataRunnable);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
