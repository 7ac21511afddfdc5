/*
 * Sets up the application when it is created. It caches the ActivityManager and registers the
 * main, start-page and music-type activity classes in ActivityModule's static fields. It also
 * installs CrashHandler as the default uncaught exception handler, installs MultiDex and asks
 * AdverSdk for its ad configuration.
 */
package com.gardalix.metronome;

import android.app.ActivityManager;
import android.content.Context;

import androidx.multidex.MultiDex;

import com.gardalix.metronome.util.CrashHandler;
import com.gardalix.module_ad.StartPageActivity;
import com.gardalix.module_ad.util.AdverSdk;
import com.gardalix.module_base.ActivityModule;
import com.gardalix.module_base.BaseApplication;

public class MainApplication extends BaseApplication {

    /**
     * Assigned only in onCreate, and getNowRunActivity depends on it.
     */
    private static ActivityManager manager;

    @Override
    public void onCreate() {
        super.onCreate();
        manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        ActivityModule.mainActivity = MainActivity.class;
        ActivityModule.adActivity = StartPageActivity.class;
        ActivityModule.musicTypeActivity = MusicTypeActivity.class;
        //异常捕获
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.getInstance());
        MultiDex.install(this);
        //获取广告SDK的配置
        new AdverSdk().askADConfig().vipNotAD();
    }

    /**
     * Returns the class name of the top activity in the first task that getRunningTasks(1)
     * reports, so onCreate must have run first.
     */
    public static String getNowRunActivity() {
        return manager.getRunningTasks(1).get(0).topActivity.getClassName();
    }
}
