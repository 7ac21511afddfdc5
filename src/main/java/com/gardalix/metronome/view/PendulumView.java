/*
 * Draws a rod with a rounded top and a gradient block whose height encodes the BPM, and swings the
 * whole view like a pendulum. setBpmValue places the block using the bpmChange scale from
 * onSizeChanged. changeBpmValue steps and clamps the value, plays a sound and reports the value
 * through CallBack. startPendulum chains ObjectAnimators on the view's rotation between -30 and
 * 30, one swing per beat, until stopPendulum clears isStart and cancels them.
 */
package com.gardalix.metronome.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.gardalix.metronome.MainApplication;
import com.gardalix.metronome.play.SoundUtil;
import com.gardalix.module_base.util.DeviceUtils;

/**
 * 钟摆view
 */
public class PendulumView extends View {

    /*********************布局组件*************************/
    //画笔 （钟摆、钟摆上的块）
    private Paint mPaint;
    private Paint mPaintJX;
    //钟摆上的块的区域
    private RectF rectF;

    /*********************布局数值*************************/
    //颜色值 渐变色
    private int colorFrom = Color.parseColor("#EFF8FF");
    private int colorTo = Color.parseColor("#9FADBB");
    //绘制钟摆的 起点和终点
    private int [] bottomDots = new int[2];
    private int [] topDots = new int[2];
    //绘制的尺寸
    private int blockLeft,blockRight,maxBlockTop;
    //钟摆上的块的宽高
    private int jxW = 130,jxH = 150;
    //bpm对应的距离
    private float bpmChange;
    //每拍时间
    private int time = 500;
    //钟摆圆环大小
    private int radius = 20;
    // 要不要开始
    private boolean isStart = false;
    //扫描到的速度
    private int bpmValue;

    private SoundUtil soundUtil;
    //打印 TAG
    private String TAG = "MyLinearLayout";

    /**
     * 构造方法
     * @param context
     */
    public PendulumView(Context context) {
        super(context);
        init();
    }
    public PendulumView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PendulumView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * 初始化画笔
     */
    private void init(){
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStrokeWidth(3);
        mPaint.setColor(colorTo);             // 设置画笔颜色
        mPaint.setAntiAlias(true);          // 抗锯齿
        mPaint.setStyle(Paint.Style.FILL);  // 实心

        mPaintJX = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaintJX.setStrokeWidth(3);
        // 设置颜色渐变
        LinearGradient lg = new LinearGradient(0, 0, 100, 100, colorFrom, colorTo,
                Shader.TileMode.MIRROR);
        mPaintJX.setShader(lg);

        mPaintJX.setAntiAlias(true);          // 抗锯齿
        mPaintJX.setStyle(Paint.Style.FILL);  // 实心

        soundUtil = SoundUtil.getInstance(this.getContext());
    }

    /**
     * 尺寸改变
     * @param w
     * @param h
     * @param oldw
     * @param oldh
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        //获取起点和终点
        bottomDots[0] = getWidth()/2+radius;
        bottomDots[1] = getHeight();
        topDots[0] = getWidth()/2+radius;
        topDots[1] = 1;

        //设置旋转中心
        this.setPivotX(getWidth()/2);
        // Pivoting at the bottom centre makes the rotation animation swing the view from its base.
        this.setPivotY(getHeight());

        //绘制钟摆
        jxW = DeviceUtils.dp2px(MainApplication.getContext(),50);
        jxH = DeviceUtils.dp2px(MainApplication.getContext(),70);
        blockLeft = getWidth()/2-jxW/2;
        blockRight = getWidth()/2+jxW/2;
        // The lowest block top is two thirds down, and bpmChange spreads 0..270 over it. For
        // example, a 900 px tall view gives 600 px, or about 2.22 px per BPM, so 120 BPM puts the
        // top near 267 px and 270 BPM puts it at 600.
        maxBlockTop = getHeight()*2/3;
        rectF= new RectF(
                blockLeft,
                maxBlockTop,
                blockRight,
                maxBlockTop+jxH);
        //270时达到最高
        bpmChange = (float) maxBlockTop/270;
        // A speed set before the first layout is placed now that the scale is known.
        if (bpmValue>0) {
            setBpmValue(bpmValue);
        }
    }
    /**
     * 绘制钟摆
     * @param bpmValue
     */
    public void setBpmValue(int bpmValue) {
        // Faster tempos move the block down, and values over 270 are held at the lowest top.
        // Before layout the scale and edges are 0, so onSizeChanged calls this again.
        this.bpmValue = bpmValue;
        //绘制钟摆
        //速度对应坐标
        float blockTop = bpmValue*bpmChange;
        if (blockTop>maxBlockTop){
            blockTop = maxBlockTop;
        }
        rectF= new RectF(
                blockLeft,
                blockTop,
                blockRight,
                blockTop+jxH);
        invalidate();
    }
    /**
     * 改值bpm
     * @param distanceY
     */
    protected void changeBpmValue(int distanceY,boolean decrease) {
        // Drag distance sets the step: 10 or less moves 1 BPM, and more moves distanceY/10, so 35
        // moves 3. The listener is notified even when clamping to 30..270 left the value
        // unchanged.
        int step = 1;
        if (distanceY>10) {
            step = distanceY/10;
        }
        if (decrease) {
            bpmValue-=step;
        }else {
            bpmValue+=step;
        }
        if (bpmValue>270) {
            bpmValue=270;
        }
        if (bpmValue<30) {
            bpmValue =30;
        }
        //绘制
        setBpmValue(bpmValue);
        //播放音频
        soundUtil.playSound(100);
        if (callBack!=null) {
            callBack.callBack(bpmValue);
        }
    }
    /**
     * 返回速度值
     * @return
     */
    public int getBpmValue() {
        return this.bpmValue;
    }
    /**
     * 重绘
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制钟摆
        Path path = new Path();
        // The path goes up the right edge, curves over the top as the rounded cap, and comes down
        // the left edge. The block's corner radius is jxH/3 in whole pixels.
        path.moveTo(bottomDots[0],bottomDots[1]);
        path.lineTo(topDots[0], topDots[1]+radius);
        path.quadTo(topDots[0]-radius, topDots[1], topDots[0]-radius*2, topDots[1]+radius);
        path.lineTo(bottomDots[0]-radius*2, bottomDots[1]);
        canvas.drawPath(path,mPaint);
        //绘制钟摆上的块
        canvas.drawRoundRect(rectF,jxH/3,jxH/3, mPaintJX);
    }
    /**
     * 开始动画
     */
    public void startPendulum(int rightNum,int bpm) {
        // rightNum is not read. At 120 BPM each side swing lasts 500 ms, so a full left-and-back
        // cycle spans two beats.
        isStart = true;
        setTime(bpm);
        leftToRight();
    }
    // 动画
    private ObjectAnimator leftObjectAnimator;
    private ObjectAnimator rightObjectAnimator;
    /**
     * 设置动画速度
     * @param bpm
     */
    public void setTime(int bpm) {
        // A BPM of 0 or less keeps the previous duration. Each swing builds a new animator, so a
        // change applies from the next swing.
        if (bpm>0) {
            //每拍毫秒数
            time = 60*1000/bpm;
            if (time<100) {
                time = 100;
            }
        }
    }

    /**
     * 左---》右
     */
    private void leftToRight() {
        // The swing always starts from -30, so a restart jumps the view to the left end.
        leftObjectAnimator = ObjectAnimator.ofFloat(PendulumView.this,"rotation",-30f,30f);
        leftObjectAnimator.setDuration(time);//将时间设置为毫秒
        leftObjectAnimator.setInterpolator(new LinearInterpolator());
        leftObjectAnimator.setRepeatMode(ValueAnimator.RESTART);
        leftObjectAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                // The swings ping-pong through the end listeners rather than through a repeat
                // count, which is never set.
                if (isStart) {
                    rightToLeft();
                }
                animation.cancel();
            }
            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        leftObjectAnimator.start();
    }

    /**
     * 右-----》左
     */
    private void rightToLeft() {
        rightObjectAnimator = ObjectAnimator.ofFloat(PendulumView.this,"rotation",30f,-30f);
        rightObjectAnimator.setDuration(time);//将时间设置为毫秒
        rightObjectAnimator.setInterpolator(new LinearInterpolator());
        rightObjectAnimator.setRepeatMode(ValueAnimator.RESTART);
        rightObjectAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }
            @Override
            public void onAnimationRepeat(Animator animation) {
            }
            @Override
            public void onAnimationEnd(Animator animation) {
                if (isStart) {
                    leftToRight();
                }
                animation.cancel();
            }
            @Override
            public void onAnimationCancel(Animator animation) {
            }
        });
        rightObjectAnimator.start();
    }

    /**
     * 关闭动画
     */
    public void stopPendulum() {
        // isStart must be cleared before cancelling, because cancel fires onAnimationEnd and would
        // otherwise chain another swing. The first swing is cancelled too, so a quick restart
        // does not leave it to chain beside the new one.
        isStart =false;
        // A cancelled view keeps the rotation it had reached; nothing returns it to 0.
        if (leftObjectAnimator!=null) {
            if (rightObjectAnimator!=null) rightObjectAnimator.cancel();
            leftObjectAnimator.cancel();
        }
    }
    private CallBack callBack;
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }
    /**
     * Receives the clamped BPM after each changeBpmValue step.
     */
    public interface CallBack {
        void callBack(int bpmValue);
    }

}
