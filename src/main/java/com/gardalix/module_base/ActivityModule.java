/*
 * Static app-wide state: the context and display metrics, read once when the class loads, plus
 * Activity classes assigned elsewhere for launching.
 */
package com.gardalix.module_base;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * description: app的页面跳转的管理类
 */
public class ActivityModule {

    public static Context context = BaseApplication.getContext();
    public static DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();

    public static Class adActivity;//广告页面
    public static Class musicTypeActivity;//模型分类页面
    public static Class mainActivity; //主页面

    public static boolean isFirstInto = false;
}
