/*
 * Draws a circular tempo dial, lets the user set its BPM by touch, and animates it on each beat as
 * a metronome listener. While idle, a drag that starts on the ring is turned into an angle by
 * updateCurrentAngle, and that angle becomes the BPM and the blue sweep if it lies between 30 and
 * 270. A tap nearer the centre takes the BPM from TimeUtils.getBPM instead. onLoadStartData
 * switches to running mode, and each onStartMetronome call then advances the arc, swaps the colour
 * pair and fires the sound, vibration and light callbacks. onStopMetronome restores the idle dial,
 * and onDraw reads the shared fields that all of these methods change.
 */
package com.gardalix.metronome.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.gardalix.metronome.MainApplication;
import com.gardalix.metronome.play.SoundUtil;
import com.gardalix.metronome.util.Constant;
import com.gardalix.metronome.util.MetronomeCallBack;
import com.gardalix.module_base.util.DeviceUtils;
import com.gardalix.module_base.util.SPUtil;
import com.gardalix.module_base.util.TimeUtils;

/**
 * 1、设置档次
 * 2、滑动设置bpm 30┈270
 * 3、设置节拍器的点击
 * 4、动画开始和停止
 * 5、多种音频
 * 6、每拍时间
 * 7、震动
 * 8、提示音+灯光+震动
 */
public class MetronomeView extends View implements MetronomeCallBack {

    /******************属性值**********************/
    //档次
    private int dengJi = 2;
    //笔宽
    private int strokeWidth = 60;
    //一次循环的角度值
    private final int StartAngleValue = (dengJi * 90);
    //滑动的等级角度值
    private int mAngleValue = 45;
    //已经划过的角度值
    private int startAngle = 180;
    //最大角度值
    private int maxAngle = 360;
    //补充角度
    private int supplementProgress = 80;
    private int guDingAngle = 150;
    //阴影大小
    private int shadowMargin = 40;
    //显示的文本边距
    private int textTopMargin = 14;
    //显示值
    private int showValueBPM = Constant.MR_BPM;
    //显示值的字符串
    private String showValueBPMToString;
    //底部文字
    private String bpmBottomText = "BPM";
    //节拍器有没有开始
    private boolean isStart = false;
    //每拍时间
    private int time = 500;
    //滑动时的角度
    private float mCurrentAngle;
    //灯光的控制
    private LightCallBack lightCallBack;
    //每次画布移动（默认手机坐标系统，以左上角为(0,0)）
    private float lowX, lowY;
    //灯光监听
    public interface LightCallBack{
        void openLightCallBack();
        void closeLightCallBack();
    }
    //震动的监听
    public interface ShortTimeVibrationCallBack{
        void callBack();
    }
    //震动
    private ShortTimeVibrationCallBack shortTimeVibrationCallBack;
    /**
     * Idle colour pair: arcColor paints the grey ring and the disc's shadow, and proColor paints
     * the sweep. onStartMetronome and backStartPage reassign both and push them into the paints.
     */
    private int arcColor = Color.parseColor("#FFE1EFFF");
    private int proColor = Color.parseColor("#FF3F86D6");
    private int textColor = Color.parseColor("#FF111111");
    private int smallColor = Color.parseColor("#FF8390B7");
    //补充进度
    private int mProgressOffset = -supplementProgress;
    //滑动最大值和最小值
    private float maxValue = 270,minValue = 30;
    //是开始震动和灯 还是不震动和不开灯
    private boolean isOneBpm = true;
    private SoundUtil soundUtil;

    /**
     * 构造方法
     * @param context
     */
    public MetronomeView(Context context) {
        // All constructors lead to the three-argument one, so init runs once per instance.
        this(context,null);
    }
    public MetronomeView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    //画笔
    //圆
    private Paint cirPaint;
    //进度灰色和蓝色
    private Paint mArcCirclePaint;
    private Paint mProCirclePaint;
    //文字大小
    private TextPaint textPaint;
    private TextPaint bpmLabelPaint;
    //view的宽高
    private int layoutW;
    private int layoutH;
    //可触摸的最大半径
    private int mMaxValidateTouchArcRadius;
    //可触摸的最小半径
    private int mMinValidateTouchArcRadius;

    public MetronomeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //构造初始化
        init();
    }

    /**
     * 绘制
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //绘制圆
        canvas.save();
        canvas.drawCircle(layoutW/2,layoutH/2,layoutW/2-shadowMargin/2, cirPaint);
        int viewW = getMeasuredWidth();
        //测量的范围
        RectF rectF = new RectF();
        rectF.left = ((viewW-layoutW)/2+shadowMargin/2);
        rectF.top = (layoutH* 0.07f+shadowMargin/2);
        rectF.right =((viewW-layoutW)/2+layoutW-shadowMargin/2);
        rectF.bottom = (layoutH*0.93f-shadowMargin/2);
        // A stroked arc in a non-square rect would be an ellipse, so the wider side is trimmed
        // equally at both ends. In a 600x600 view the rect is 20..580 by 62..538, so 42 px come
        // off each side and leave a 476 px square.
        if (rectF.right-rectF.left>rectF.bottom-rectF.top) {
            float num = ((rectF.right-rectF.left)-(rectF.bottom-rectF.top))/2;
            rectF.left = rectF.left+num;
            rectF.right = rectF.right-num;
        }
        // While idle, the arc starts at StartAngleValue (180, the 9 o'clock position) and the blue
        // sweep gets 80 extra degrees. At 45 BPM the sweep is 125. The -80 in mProgressOffset
        // cancels this extra so the finger lines up with the arc's end.
        int pre = 0;
        if (!isStart) {
            startAngle = StartAngleValue;
            pre = supplementProgress;
        }
        //画灰色区域
        canvas.drawArc(rectF,startAngle, maxAngle, false, mArcCirclePaint);
        //画蓝色区域
        canvas.drawArc(rectF,startAngle,mAngleValue +pre, false, mProCirclePaint);
        //绘制文字
        // The "__" of a centre tap with no tempo yet stays until a touch, a set value or a start.
        if (!"__".equals(showValueBPMToString)) {
            showValueBPMToString = String.valueOf(showValueBPM);
        }
        // Both strings are measured with textPaint. The number's baseline sits half its own height
        // below centre, raised by half the label height, and the label's baseline sits
        // textTopMargin plus half the label height below centre.
        float[] textWH = getTextWH(showValueBPMToString);
        float[] bottomWH = getTextWH(bpmBottomText);
        //绘制显示值
        canvas.drawText(
                showValueBPMToString, (layoutW/2-(textWH[0]/2)),
                (layoutH/2)+textWH[1]/2-bottomWH[1]/2,
                textPaint
        );
        //绘制bpm
        canvas.drawText(
                bpmBottomText, (layoutW/2-bottomWH[0]/4),
                (layoutH/2)+textTopMargin+bottomWH[1]/2,
                bpmLabelPaint
        );
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        layoutW = this.getWidth();
        layoutH = this.getHeight();
        //有效额触摸区域半径
        mMaxValidateTouchArcRadius = getWidth();
        // The ring band runs from width/3 to width. In a 600 px wide view, a press 200 px or more
        // from the centre counts as on the ring, and anything closer is a centre tap.
        mMinValidateTouchArcRadius = getWidth()/3;
    }

    /**
     * 初始化画笔
     */
    private void init(){

        // A software layer is requested because setShadowLayer on shapes other than text is only
        // drawn by software rendering on older API levels.
        setLayerType(View.LAYER_TYPE_SOFTWARE, cirPaint);
        //绘制圆
        cirPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cirPaint.setColor(Color.WHITE);
        // 设置阴影
        cirPaint.setShadowLayer(shadowMargin,-5,1,arcColor);

        // 初始化 灰色画笔 区域
        mArcCirclePaint = new Paint();
        mArcCirclePaint.setAntiAlias(true);
        mArcCirclePaint.setStyle(Paint.Style.STROKE);
        mArcCirclePaint.setColor(arcColor);
        mArcCirclePaint.setStrokeWidth(strokeWidth);

        // 初始化 蓝色画笔 区域
        mProCirclePaint = new Paint();
        mProCirclePaint.setAntiAlias(true);
        mProCirclePaint.setStyle(Paint.Style.STROKE);
        mProCirclePaint.setColor(proColor);
        mProCirclePaint.setStrokeWidth(strokeWidth);
        mProCirclePaint.setStrokeCap(Paint.Cap.ROUND);

        // 初始化 文字大小
        textPaint = new TextPaint();
        textPaint.setAntiAlias(true);
        textPaint.setLinearText(true);
        textPaint.setFakeBoldText(true);
        textPaint.setTextSize(DeviceUtils.dp2px(MainApplication.getContext(),34));
        textPaint.setColor(textColor);

        // 初始化 文字大小
        bpmLabelPaint = new TextPaint();
        bpmLabelPaint.setAntiAlias(true);
        bpmLabelPaint.setLinearText(true);
        //文字颜色
        bpmLabelPaint.setColor(smallColor);
        bpmLabelPaint.setTextSize(DeviceUtils.dp2px(MainApplication.getContext(),14));
        soundUtil = SoundUtil.getInstance(this.getContext());
    }
    /**
     * 设置档次
     */
    public void setDengJi(int dengji) {
        // StartAngleValue stays 180 because it was fixed from dengJi's initial 2, so only the
        // sweep and start change here. For example, dengji 4 gives a 90 degree sweep starting at
        // 90, and dengji 0 throws ArithmeticException.
        this.dengJi = dengji;
        mAngleValue = maxAngle/dengji;
        guDingAngle = mAngleValue;
        startAngle = mAngleValue;
    }
    /**
     * 速度 times
     */
    public void setSuDuTime(int timeDengJi) {
        // The argument is not read, and the beat length comes from showValueBPM as 60000 / BPM.
        // For example, 120 BPM gives 500 ms, and anything above 600 BPM is held at 100 ms.
        if (showValueBPM>0) {
            //每拍毫秒数
            time = 60*1000/showValueBPM;
            if (time<100) {
                time = 100;
            }
        }
    }
    /**
     * 直接设置显示值
     */
    public void setText(int bpm) {
        showValueBPM = bpm;
        showValueBPMToString = null;
        mAngleValue = bpm;
        startAngle = StartAngleValue;
        invalidate();
    }
    /**
     * 返回到什么都没有状态
     */
    public void backStartPage() {
        // Beats may have left the paints in the alternate pair, so the idle colours, the 9 o'clock
        // start and a sweep equal to the BPM are all restored.
        mAngleValue = showValueBPM;
        startAngle = StartAngleValue;
        arcColor = Color.parseColor("#FFE1EFFF");
        proColor = Color.parseColor("#FF3F86D6");
        mProCirclePaint.setColor(proColor);
        mArcCirclePaint.setColor(arcColor);
        cirPaint.setShadowLayer(shadowMargin,-5,1,arcColor);
        invalidate();
    }
    /**
     * 返回当前bpm值
     */
    public int getShowValueBPM() {
        return showValueBPM;
    }
    /**
     * 获取当前文本尺寸
     */
    private float[] getTextWH(String text) {
        float[] textWH = new float[2];
        Rect rect = new Rect();
        textPaint.getTextBounds(text, 0, text.length(),rect);
        //返回字体对对应的宽度和高度
        textWH [0]= rect.right - rect.left;
        textWH [1]= rect.bottom - rect.top;
        return textWH;
    }
    /**
     * 判断事件区域
     */
    private boolean isTouchArc(float x, float y) {
        double radius = getTouchRadius(x, y);
        return (radius >= mMinValidateTouchArcRadius) && (radius <= mMaxValidateTouchArcRadius);
    }
    /**
     * 获得触摸点到控件中心的距离
     *
     * @param x touch x
     * @param y touch y
     * @return 触摸点到控件中心的距离
     */
    private double getTouchRadius(float x, float y) {
        return Math.hypot(x - getWidth() / 2, y - getHeight() / 2);
    }
    /**
     * 更新当前点击角度
     */
    private boolean mIsTouchOnArc;
    /**
     * Converts a touch into the value the ring shows at that point. With canvas degrees θ (0 at 3
     * o'clock, clockwise), the result is θ + 100, kept within -80..280, which puts the finger on
     * the end of a sweep drawn from 180 for bpm + 80 degrees. For example, 12 o'clock gives 10, 3
     * o'clock 100 and 6 o'clock 190, and BPM 30 lies 20 degrees past 12 o'clock. Degrees are
     * truncated to whole numbers.
     */
    private void updateCurrentAngle(float x, float y) {
        final float sX = x - (getWidth() / 2);
        final float sY = y - (getHeight() / 2);
        //1-4象限
        //1象限
        if (sX >= 0 && sY <= 0){
            // Upper right uses the angle clockwise from 12 o'clock, plus 90, minus 80, so 45
            // degrees past 12 o'clock gives 55. The quadrant tests overlap on the axes, and a
            // later block overwrites an earlier one there.
            double radians = Math.atan((sX) / (sY * -1));
            mCurrentAngle = (int) Math.toDegrees(radians)+90f+mProgressOffset;
        }
        //2象限
        if (sX<=0&&sY<=0){
            // Upper left uses the angle above the 9 o'clock line, so 9 o'clock gives -80 and 12
            // o'clock gives 10.
            double radians = Math.atan((sY * -1) / (sX * -1));
            mCurrentAngle = (int) Math.toDegrees(radians)+mProgressOffset;
        }
        //3象限
        if (sX <= 0 && sY >= 0){
            // Lower left measures the angle from 6 o'clock toward 9 o'clock, at most 90, and the
            // result is that angle + 190, so 6 o'clock gives 190 and just above 9 o'clock gives
            // nearly 280.
            double radians = Math.atan((sX * -1) / sY);
            if ((int) Math.toDegrees(radians) >= (90f-mProgressOffset)){
                mCurrentAngle = (int) Math.toDegrees(radians) - (90f-mProgressOffset);
            }else{
                mCurrentAngle = (int) Math.toDegrees(radians)+270f+mProgressOffset;
            }
        }
        //4象限
        if (sX >= 0 && sY >= 0){
            // Lower right uses the angle below 3 o'clock plus 100, so 3 o'clock gives 100.
            double radians = Math.atan(sY / sX);
            mCurrentAngle = (int) Math.toDegrees(radians)+180f+mProgressOffset;
        }
    }
    /**
     * 触摸处理
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float currentX = event.getX();
        float currentY = event.getY();
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // The tempo can only be edited while idle; during a run every event is still
                // consumed and redrawn.
                if (!isStart) {
                    showValueBPMToString = null;
                    // Returning true keeps the gesture, so MOVE and UP arrive. The press only
                    // records the angle, and the BPM changes on the first in-range MOVE.
                    if (isTouchArc(currentX, currentY)) {
                        mIsTouchOnArc = true;
                        updateCurrentAngle(currentX, currentY);
                        return true;
                    }else {
                        //获取bpm
                        int bpm = TimeUtils.getBPM();
                        if (bpm>0) {
                            showValueBPM = bpm;
                            mAngleValue = bpm;
                            System.out.println("showValueBPM："+showValueBPM);
                        }else {
                            showValueBPMToString = "__";
                        }
                        if (vibrationCallBack!=null){
                            vibrationCallBack.onVibrationCallBack();
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (!mIsTouchOnArc) {
                    break;
                }
                if (!isStart) {
                    updateCurrentAngle(currentX, currentY);
                    // Only values from 30 to 270 are accepted, so dragging past the 12 o'clock gap
                    // cannot wrap the value. Out-of-range moves return before the redraw, and
                    // every accepted move plays sound 100, even when the value is unchanged.
                    if (mCurrentAngle >= minValue && mCurrentAngle <= maxValue) {
                        mAngleValue = (int) mCurrentAngle;
                        showValueBPM = (int) mCurrentAngle;
                        soundUtil.playSound(100);
                    }else {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                mIsTouchOnArc = false;
                break;
            default:
                break;
        }
        lowX = currentX;
        lowY = currentY;
        invalidate();
        return true;
    }
    /**
     * 设置灯光监听
     */
    public void setLightCallBack(LightCallBack callBack) {
        lightCallBack = callBack;
    }
    /**
     * 设置震动监听
     */
    public void setCallBack(ShortTimeVibrationCallBack callBack) {
        shortTimeVibrationCallBack = callBack;
    }
    /**
     * 单击震动
     */
    public interface VibrationCallBack {
        void onVibrationCallBack();
    }
    private VibrationCallBack vibrationCallBack;
    public void setVibrationCallBack(VibrationCallBack callBack) {
        vibrationCallBack = callBack;
    }
    /**
     * 节拍器开始监听
     */
    @Override
    public void onStartMetronome(int type) {
        // Accent only when type is 0 and isOneBpm is set: it swaps in the alternate colours, fires
        // vibration and light-on, and plays the "nowMusicType" sound. Any other call restores the
        // idle pair, turns the light off and plays sound 0. Because the two branches toggle
        // isOneBpm, two type 0 calls in a row give an accent and then a plain beat.
        if (type==0&&isOneBpm) {
            //更改颜色
            proColor = Color.parseColor("#FFFE3737");
            arcColor = Color.parseColor("#FFFFE5E5");
            if (shortTimeVibrationCallBack!=null) {
                shortTimeVibrationCallBack.callBack();
            }
            if (lightCallBack!=null) {
                lightCallBack.openLightCallBack();
            }
            //音频
            int musicType = SPUtil.getInstance().getInt("nowMusicType");
            soundUtil.playSound(musicType);
            isOneBpm = false;
        }else {
            //更改颜色
            proColor = Color.parseColor("#FF3F86D6");
            arcColor = Color.parseColor("#FFE1EFFF");
            if (lightCallBack!=null) {
                lightCallBack.closeLightCallBack();
            }
            //音频
            soundUtil.playSound(0);
            isOneBpm = true;
        }
        //重绘
        mProCirclePaint.setColor(proColor);
        mArcCirclePaint.setColor(arcColor);
        cirPaint.setShadowLayer(shadowMargin,-5,1,arcColor);
        // Each beat rotates the arc by its own sweep, so after the 0 start from onLoadStartData, a
        // 120 degree sweep steps to 120, 240, 360 and onward. postInvalidate allows this call to
        // come from off the UI thread.
        startAngle = startAngle+mAngleValue;
        postInvalidate();
    }
    /**
     * 节拍器结束监听
     */
    @Override
    public void onStopMetronome() {
        // isOneBpm is reset even when not running, so the next run's first type 0 beat is
        // accented.
        if (isStart) {
            isStart = false;
            backStartPage();
        }
        isOneBpm = true;
    }
    /**
     * 加载开始
     */
    @Override
    public void onLoadStartData() {
        // Must run before the beats: onDraw then stops adding the idle 180 start and the 80 degree
        // extra, and the arc restarts at canvas 0.
        if (!isStart) {
            isStart = true;
        }
        showValueBPMToString = null;
        startAngle = 0;
    }
}
