/*
 * Container that turns vertical drags into calls on the attached PendulumView. When the finger
 * lifts or the gesture is cancelled, it calls the fragment's restart callback. Both collaborators
 * are set from outside, and either may be absent, in which case its step is skipped.
 */
package com.gardalix.metronome.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.gardalix.metronome.ui.home.PageTwoFragment;

/**
 * 钟摆页的容器：上下拖动改变钟摆的 BPM（向下加、向上减），松手后通知恢复播放
 */
public class MyLinearLayout extends LinearLayout {

    private PendulumView pendulumView;
    private PageTwoFragment.CallBack callBack;
    private float lastY;

    public MyLinearLayout(Context context) {
        super(context);
    }

    public MyLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPendulumView(PendulumView pendulumView) {
        this.pendulumView = pendulumView;
    }

    public void setCallBack(PageTwoFragment.CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Claiming the down event makes this layout receive the rest of the gesture.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - lastY;
                if (pendulumView != null && dy != 0) {
                    // Passes the distance in whole pixels and whether the finger moved up; e.g. a
                    // move from y 300 to 288 sends 12 and true.
                    pendulumView.changeBpmValue((int) Math.abs(dy), dy < 0);
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (callBack != null) {
                    callBack.reStartCallBack();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
