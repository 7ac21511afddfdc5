/*
 * Home-screen widget provider. On every update it rebuilds one RemoteViews from values stored in
 * SPUtil and pushes it to all the given widget ids.
 */
package com.gardalix.metronome.view

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews
import com.gardalix.metronome.R
import com.gardalix.module_base.util.SPUtil
import com.gardalix.module_base.util.TimeUtils

/**
 * 桌面小部件：显示当前拍号和练习时长，离开主页时由 MainActivity 刷新
 */
class MyAppWidget : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val remoteView = RemoteViews(context.packageName, R.layout.app_widget)
        // Shown as left/right, e.g. stored values 3 and 4 show 3/4.
        remoteView.setTextViewText(
            R.id.widget_jp,
            SPUtil.getInstance().getInt("leftNum").toString() + "/" + SPUtil.getInstance().getInt("rightNum")
        )
        // The stored practice time is formatted by TimeUtils.generateTime for display.
        remoteView.setTextViewText(R.id.widget_time, TimeUtils.generateTime(SPUtil.getInstance().getLong("userTime")))
        appWidgetManager.updateAppWidget(appWidgetIds, remoteView)
    }
}
