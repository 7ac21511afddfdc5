/*
 * Tracks whether the app is in the foreground by counting started activities, and opens the splash
 * ad screen after a long enough stay in the background. init registers the shared instance as
 * lifecycle callbacks. onActivityStopped saves the time the count reaches zero in SPUtil, and the
 * next onActivityStarted compares that time with a configured period through needSplashAD. The
 * static flags isOpenAD and hideAd, set from outside, turn the ad off entirely or skip it once.
 */
package com.gardalix.module_base.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.gardalix.module_base.ActivityModule;
import com.gardalix.module_base.BaseApplication;
import com.gardalix.module_base.util.PrintLog;
import com.gardalix.module_base.util.SPUtil;

public class ForegroundObserver implements Application.ActivityLifecycleCallbacks {

    private static class SingletonHolder {
        private static ForegroundObserver sInstance = new ForegroundObserver();
    }

    public ForegroundObserver() {
    }
    public static ForegroundObserver getInstance() {
        return ForegroundObserver.SingletonHolder.sInstance;
    }

    public static void init(Application application) {
        application.registerActivityLifecycleCallbacks(getInstance());
    }

    /**
     * Counts activities between onStart and onStop; zero means no screen is visible.
     */
    private int startedActivityCount;
    /**
     * Starts true so the first launch never counts as a return from background and shows no ad.
     */
    private boolean isForeground = true;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivityCount++;
        if (!isForeground) {
            PrintLog.logD("进入前台 --- >");
            isForeground = true;
            // needSplashAD runs before isOpenAD is checked, so a pending hideAd is used up even
            // when ads are off; the ad screen itself is excluded so starting it does not trigger
            // another.
            if (needSplashAD() && activity.getClass() != ActivityModule.adActivity) {
                if(isOpenAD) {
                    Intent intent = new Intent(activity, ActivityModule.adActivity);
                    intent.putExtra("ForegroundObserver", "ForegroundObserver");
                    activity.startActivity(intent);
                }

            }

        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivityCount--;
        if (startedActivityCount == 0) {
            PrintLog.logD("进入后台 --- >");
            isForeground = false;
            if(isOpenAD) {
                // Stored only while ads are on; needSplashAD measures the background gap from this
                // time.
                SPUtil.getInstance().putLong(AD_APP_BACKGROUND_TIME, System.currentTimeMillis());
            }

        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    private final String AD_APP_BACKGROUND_TIME = "ad_app_background_time";
    private final String AD_SPREAD_PERIOD = "ad_spread_period";//进入后台多少秒才打开广告
    public final String FOREGROUND_OBSERVER = "ForegroundObserver";

    public static Boolean isOpenAD = true;
    public static boolean hideAd = false;

    /**
     * 停留在后台超过配置的秒数（默认5秒）且网络可用，就跳转广告
     *
     * @return 是否需要显示开屏广告
     */
    public boolean needSplashAD() {
        // One-shot skip: the flag is cleared, so only the next return is affected.
        if (hideAd) {
            hideAd = false;
            return false;
        }
        long now = System.currentTimeMillis();
        long backgroundTime = SPUtil.getInstance().getLong(AD_APP_BACKGROUND_TIME, 0);
        // Whole seconds spent in the background. For example, a stored 10,000 ms and a current
        // 16,500 ms give 6, which meets the default period of 5; with no stored time the default 0
        // makes the gap huge.
        long gapTime = (now - backgroundTime) / 1000;
        int serverTime = SPUtil.getInstance().getInt(AD_SPREAD_PERIOD, 5);

        PrintLog.logD("ForegroundObserver gapTime==" + gapTime + ",serverTime===" + serverTime);
        // A configured period of 0 turns the ad off whatever the gap.
        if (gapTime >= serverTime && serverTime != 0 && isConnected(BaseApplication.getContext())) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isConnected(Context context) {
        NetworkInfo info = getActiveNetworkInfo(context);
        return info != null && info.isConnected();
    }

    private static NetworkInfo getActiveNetworkInfo(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager.getActiveNetworkInfo();
    }
}
