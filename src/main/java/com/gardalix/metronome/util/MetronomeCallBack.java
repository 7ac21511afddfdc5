/*
 * Listener contract the beat loop uses to report each beat, a stop, and the start of each bar.
 */
package com.gardalix.metronome.util;

/**
 * 节拍循环（AnimationStart）通知表盘和小圆点的接口
 */
public interface MetronomeCallBack {
    /** 第 type 拍开始，0 为每小节的第一拍 */
    void onStartMetronome(int type);

    void onStopMetronome();

    /** 每小节开始前调用 */
    void onLoadStartData();
}
