/*
 * Main screen that writes default beat settings to SPUtil on first launch and times each
 * foreground session. On every pause it adds that session to a running total, then pushes the beat
 * setting and the total time to the home-screen widget. onResume stamps the start time and onPause
 * reads it, so the two must run in that order. The shared SoundUtil is released only when the
 * activity is destroyed, and a back press opens the exit dialog instead of closing the screen.
 */
package com.gardalix.metronome

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.RemoteViews

import com.gardalix.metronome.databinding.ActivityMainBinding
import com.gardalix.metronome.dialog.ExitDialog
import com.gardalix.metronome.play.SoundUtil
import com.gardalix.metronome.util.Constant
import com.gardalix.metronome.view.MyAppWidget
import com.gardalix.module_base.ActivityModule
import com.gardalix.module_base.ui.StateActivity
import com.gardalix.module_base.util.SPUtil
import com.gardalix.module_base.util.TimeUtils

class MainActivity : StateActivity() {
    private lateinit var binding: ActivityMainBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both beat keys are rewritten together if either one is missing, so the pair never mixes
        // a stored value with a default one.
        if (!SPUtil.getInstance().exists("leftNum") || !SPUtil.getInstance().exists("rightNum")){
            SPUtil.getInstance().putInt("leftNum",Constant.MR_LEFT_VALUE)
            SPUtil.getInstance().putInt("rightNum",Constant.MR_RIGHT_VALUE)
        }
        if (!SPUtil.getInstance().exists("nowMusicType")){
            SPUtil.getInstance().putInt("nowMusicType",Constant.MR_Choice_Song)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        TimeUtils.appIntoTime = TimeUtils.getNowTime()
        Log.e("MusicTypeActivity", "onResume MainActivity JumpUnknownSourceActivity: ")
    }

    override fun onPause() {
        super.onPause()
        // Elapsed time is measured from the stamp set in onResume; adding the stored total makes
        // the figure cumulative, e.g. a stored 5000 plus a session of 2000 saves and shows 7000.
        var time = TimeUtils.getNowTime() - TimeUtils.appIntoTime
        if (SPUtil.getInstance().exists("userTime")) {
            time += SPUtil.getInstance().getLong("userTime")
        }
        SPUtil.getInstance().putLong("userTime", time)
        // The widget shows the beat setting as left/right, e.g. 4/4, together with the cumulative
        // time just saved.
        val remoteView = RemoteViews(MainApplication.getContext().packageName, R.layout.app_widget)
        remoteView.setTextViewText(
            R.id.widget_jp,
            SPUtil.getInstance().getInt("leftNum").toString() + "/" + SPUtil.getInstance()
                .getInt("rightNum").toString()
        )
        remoteView.setTextViewText(R.id.widget_time, TimeUtils.generateTime(time))
        val appWidgetManager = AppWidgetManager.getInstance(
            MainApplication.getContext()
        )
        val component = ComponentName(
            MainApplication.getContext(), MyAppWidget::class.java
        )
        // Updating by ComponentName refreshes every placed instance of MyAppWidget at once.
        appWidgetManager.updateAppWidget(component, remoteView)
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityModule.isFirstInto = false
        SoundUtil.getInstance(this).release()
    }

    private fun initBottom() {
    }

    override fun onBackPressed() {
        // Back does not finish the activity directly; the exit dialog handles leaving.
        ExitDialog(this).showAd()
    }
}
