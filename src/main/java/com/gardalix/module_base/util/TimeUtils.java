/*
 * Tap-tempo timing: getTime measures the milliseconds between successive calls through the shared
 * lastTapTime, and getBPM turns that interval into beats per minute. It also has helpers for
 * comparing days and formatting decimals.
 */
package com.gardalix.module_base.util;

import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * description: 点击间隔与BPM计算相关的时间类
 */
public class TimeUtils {
    /**
     * 0 means no previous tap; every caller in the process shares this value.
     */
    private static long lastTapTime = 0L;// 保存上一次时间
    public static long appIntoTime = 0L;

    public static long getTime() {
        if (lastTapTime == 0) {
            lastTapTime = new Date().getTime();
            // The first call only records the tap and returns -1, so getBPM yields 0.
            return -1;
        }
        long now = new Date().getTime();
        long interval = now - lastTapTime;
        System.out.println("两次单击间隔时间：" + interval);
        lastTapTime = now;
        return interval;
    }
    public static long getNowTime() {
        return new Date().getTime();
    }

    public static int getBPM() {
        long time = getTime();
        int bpm = 0;
        if (time > 0) {
            // For example, 500 ms gives 120; 200 ms gives 300, clamped to 270; 3000 ms gives 20,
            // raised to 30. An interval of 0 leaves 0.
            bpm = (int) (60000 / time);
            if (bpm > 270) {
                bpm = 270;
            } else if (bpm < 30) {
                bpm = 30;
            }
        }
        return bpm;
    }
    /* 判断年月日是否相同 */
    public static boolean IsOneDay(Long time,Long time2){
        boolean IsOneDay = false;
        try {
            Date date = new Date(time);
            Date date2 = new Date(time2);
            Calendar calender = Calendar.getInstance();
            Calendar calender2 = Calendar.getInstance();
            calender.setTime(date);
            calender2.setTime(date2);
            // Compares calendar fields in the default time zone; a null argument fails while
            // unboxing inside the try and yields false.
            if (calender.get(Calendar.YEAR) == calender2.get(Calendar.YEAR)&&
                    calender.get(Calendar.MONTH) == calender2.get(Calendar.MONTH)
                    &&calender.get(Calendar.DAY_OF_MONTH)==calender2.get(Calendar.DAY_OF_MONTH)) {
                IsOneDay = true;
            } else{
                IsOneDay = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return IsOneDay;
    }

    public static String generateTime(long time) {
        int totalSeconds = (int) (time / 1000);
        int seconds = totalSeconds % 60;
        // The modulo drops the hours: 5,400,000 ms is 90 minutes, leaving 30, which is formatted
        // as 30/60 = "0.50".
        int minutes = (totalSeconds / 60) % 60;

        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        PrintLog.logD(decimalFormat.format((float)minutes/60));
        return decimalFormat.format((float)minutes/60);
    }
    public static String getTimes(){
        DecimalFormat df=new DecimalFormat("0.00");
       // Always 4/25, formatted as "0.16".
       return df.format(4/(float)25);
    }

}
