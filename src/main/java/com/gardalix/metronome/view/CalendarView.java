/*
 * Vertical picker that draws a list of strings around the view's centre, with the selected one
 * larger and in its own colour. Touch input changes the selection through select, which clamps the
 * index and notifies the listener only on a real change. setData and setSelected change the
 * selection without notifying.
 */
package com.gardalix.metronome.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.gardalix.module_base.util.DeviceUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：中间一行是选中项，上下拖动或点击上、下半部分切换
 */
public class CalendarView extends View {

    public interface OnSelectListener {
        void onSelect(String data);
    }

    private final List<String> dataList = new ArrayList<>();
    private int selected = 0;
    private OnSelectListener onSelectListener;
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint otherPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    /**
     * Where the gesture began; on a tap it is compared with the view's middle.
     */
    private float downY;
    /**
     * Point from which drag distance is counted. It advances by whole rows only, so leftover
     * pixels carry into the next move.
     */
    private float lastY;
    /**
     * Set once a drag has stepped at least one row, which turns off tap handling on release.
     */
    private boolean moved;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = DeviceUtils.dp2px(context, 40);
        selectedPaint.setColor(Color.parseColor("#FF3F86D6"));
        selectedPaint.setTextSize(DeviceUtils.dp2px(context, 24));
        selectedPaint.setTextAlign(Paint.Align.CENTER);
        otherPaint.setColor(Color.parseColor("#FF8390B7"));
        otherPaint.setTextSize(DeviceUtils.dp2px(context, 16));
        otherPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setData(List<String> data) {
        dataList.clear();
        dataList.addAll(data);
        selected = 0;
        invalidate();
    }

    /** 按值选中，例如列表 1,2,4,6 中传 6 选中最后一项；不在列表中时不变 */
    public void setSelected(int value) {
        // Compared as text, so the value must match an entry's string exactly, e.g. 4 matches "4"
        // but not "04".
        int index = dataList.indexOf(String.valueOf(value));
        if (index >= 0) {
            selected = index;
            invalidate();
        }
    }

    public void setOnSelectListener(OnSelectListener listener) {
        onSelectListener = listener;
    }

    private void select(int index) {
        if (dataList.isEmpty()) return;
        // Clamping stops a drag at the first or last item, e.g. index 7 in a 5-item list becomes
        // 4.
        index = Math.max(0, Math.min(dataList.size() - 1, index));
        if (index != selected) {
            selected = index;
            invalidate();
            if (onSelectListener != null) {
                onSelectListener.onSelect(dataList.get(selected));
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The default height is five rows, two above and two below the centre, unless the parent
        // imposes a size.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(itemHeight * 5, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerY = getHeight() / 2f;
        for (int i = 0; i < dataList.size(); i++) {
            // Items sit whole rows away from the centre: with selected 2 and 100px rows, item 0 is
            // drawn 200px above it.
            float y = centerY + (i - selected) * itemHeight;
            if (y < 0 || y > getHeight() + itemHeight) continue;
            Paint paint = i == selected ? selectedPaint : otherPaint;
            // Shifting the baseline by half of ascent plus descent centres the glyphs on y rather
            // than sitting them on it.
            canvas.drawText(dataList.get(i), getWidth() / 2f,
                    y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = event.getY();
                moved = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                // 每拖过一行的高度换一项，向上拖选后面的项
                float dy = event.getY() - lastY;
                if (Math.abs(dy) >= itemHeight) {
                    // Truncation keeps whole rows and the sign. A dy of -95 with 40px rows gives
                    // -2, which selects two items further down the list; lastY then moves 80px, so
                    // 15px carry over.
                    int steps = (int) (dy / itemHeight);
                    select(selected - steps);
                    lastY += steps * itemHeight;
                    moved = true;
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    // A tap above the middle goes back one item, and a tap below it goes forward
                    // one.
                    select(downY < getHeight() / 2f ? selected - 1 : selected + 1);
                }
                return true;
            default:
                return true;
        }
    }
}
