/*
 * Draws a centred row of dotsNum dots and highlights the one for the current beat. onLoadStartData
 * starts a run with no dot highlighted. Each onStartMetronome(num) call stores num as the
 * highlighted index but redraws only while running, and onStopMetronome ends the run. The
 * highlighted dot takes the check colour when it is the first dot and the moving colour otherwise.
 */
package com.gardalix.metronome.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.gardalix.metronome.util.MetronomeCallBack;
import com.gardalix.module_base.util.DeviceUtils;

/**
 * 4个小点 的View
 */
public class SmallDotsView extends View implements MetronomeCallBack {
    /****************布局组件***************/
    //绘制普通点的画笔
    private Paint dotsPaint;
    //点的颜色
    private int dotsColor = Color.parseColor("#FFB7D8FF");
    //绘制动态效果点的画笔
    private Paint moveDotsPaint;
    //点的颜色
    private int moveDotsColor = Color.parseColor("#FF3F86D6");
    //选中时的红色
    private int moveCheckDotsColor = Color.parseColor("#FFFE3737");

    /*********************布局参数*********************/
    //几个点
    private int dotsNum = 4;
    //选中的动点位置
    private int checkDotsIndex = 0;
    //选中的点
    private int moveDotsIndex = 0;
    //每拍时间
    private int time = 500;
    //是否开始
    private boolean isStart = false;
    //所有点的总宽度
    private int nowAllDotsWidth;
    //点点的大小
    private int dotsSize;
    //点与点的边距
    private int marginLeft;
    //判断是否第二次显示
    private boolean isHaveOne = false;
    public SmallDotsView(Context context) {
        super(context);
        initView();
    }
    public SmallDotsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SmallDotsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * 绘制
     * @param canvas
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int centerX = getWidth()/2;
        final int centerY = getHeight()/2;
        // Span of the dot centres, used to centre the row: (2*size + margin)*(n-1). With size 21,
        // margin 12 and 4 dots this is 162, so the first centre is at centerX - 81 and each
        // following one is 54 px further.
        nowAllDotsWidth = (2*dotsSize+marginLeft)*(dotsNum-1);
        int dotW = 0;
        for (int i = 0; i < dotsNum; i++) {
            // checkDotsIndex never changes here, so only index 0 gets the check colour. An index
            // outside 0..dotsNum-1, such as the -1 set by onLoadStartData, highlights nothing.
            if (i==moveDotsIndex) {
                if (i==checkDotsIndex) {
                    // A single dot is both current and first on every beat, so it alternates
                    // colours instead: the first draw after a stop uses the moving colour and the
                    // next uses the check colour. The flip happens in onDraw, so any extra redraw
                    // also flips it.
                    if (dotsNum<2) {
                        if(isHaveOne){
                            moveDotsPaint.setColor(moveCheckDotsColor);
                            isHaveOne=false;
                        }else {
                            moveDotsPaint.setColor(moveDotsColor);
                            isHaveOne=true;
                        }
                    } else {
                        moveDotsPaint.setColor(moveCheckDotsColor);
                    }
                } else {
                    moveDotsPaint.setColor(moveDotsColor);
                }
                canvas.drawCircle((centerX-(nowAllDotsWidth/2))+dotW,centerY,dotsSize, moveDotsPaint);
            }else {
                //绘制小点
                canvas.drawCircle((centerX-(nowAllDotsWidth/2))+dotW,centerY,dotsSize, dotsPaint);
            }
            dotW+=2*dotsSize+marginLeft;
        }
    }

    /**
     * 初始化画笔
     */
    private void initView() {
        //每个小点的实心画笔
        dotsPaint = new Paint();
        dotsPaint.setAntiAlias(true);
        dotsPaint.setColor(dotsColor);
        //每个动态小点的画笔
        moveDotsPaint = new Paint();
        moveDotsPaint.setAntiAlias(true);
        moveDotsPaint.setColor(moveDotsColor);

        dotsSize = DeviceUtils.dp2px(getContext(),7);
        marginLeft = DeviceUtils.dp2px(getContext(),4);
    }
    public void setDotsNum(int dotsNum) {
        // Takes effect on the next draw; no redraw is requested here.
        this.dotsNum = dotsNum;
    }
    /**
     * 开始动态
     * @param num
     */
    @Override
    public void onStartMetronome(int num) {
        // The index is stored even when not running, but only a running view redraws.
        // postInvalidate lets the beat source call this from off the UI thread.
        moveDotsIndex = num;
        if (isStart) {
            //刷新界面
            postInvalidate();
        }
    }
    /**
     * 暂停
     */
    @Override
    public void onStopMetronome() {
        // moveDotsIndex is kept, so the last beat's dot stays highlighted until a beat of the next
        // run redraws.
        isStart =false;
        isHaveOne = false;
    }
    /**
     * 加载数据
     */
    @Override
    public void onLoadStartData() {
        if (!isStart) {
            isStart = true;
            moveDotsIndex = -1;
        }
    }
}
