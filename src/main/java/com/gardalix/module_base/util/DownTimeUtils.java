/*
 * Counts down from 30 once per second. On reaching zero it stops, calls the supplied
 * DownTimeCallBack and resets to 30 for a later RunTimer call.
 */
package com.gardalix.module_base.util;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

/**
 * description:公共的倒计时，减一秒
 */
public class DownTimeUtils {

    private int AutoOpenVipSleepTime = 30;
    private int time = 30;
    private Timer timer;

    public DownTimeUtils(DownTimeCallBack downTimeCallBack) {
        this.downTimeCallBack = downTimeCallBack;
    }

    public void RunTimer() {
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                time--;
                Message message = handler.obtainMessage();
                message.what = 1;
                handler.sendMessage(message);
            }
        };
        // The first tick comes after 100 ms, then one every second, so the count reaches 0 on the
        // thirtieth tick, about 29.1 s after RunTimer.
        timer.schedule(task, 100, 1000);
    }

    public void cancel() {
        if (timer != null)
            timer.cancel();
    }

    /**
     * The Timer thread only decrements and posts; this handler, bound to the creating thread's
     * looper, does the zero check, the cancel and the callback.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                if (time > 0) {
                    PrintLog.logD("倒计时\t" + time);
                } else {
                    timer.cancel();
                    downTimeCallBack.onDownTimeCallBack();
                    resumeTime();
                }
            }
        }
    };
    private DownTimeCallBack downTimeCallBack;

    public interface DownTimeCallBack {
        public void onDownTimeCallBack();
    }

    private void resumeTime(){
        time=AutoOpenVipSleepTime;

    }
}
