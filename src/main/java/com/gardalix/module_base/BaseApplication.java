package com.gardalix.module_base;

import android.app.Application;
import android.content.Context;

import com.gardalix.module_base.ui.ForegroundObserver;

/**
 * description: 应用基类，保存全局 Context，并注册前后台监听
 */
public class BaseApplication extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before subclasses touch ActivityModule, whose static fields read it.
        context = getApplicationContext();
        ForegroundObserver.init(this);
    }
}
