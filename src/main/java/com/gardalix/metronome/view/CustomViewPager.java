/*
 * Plain ViewPager subclass that adds no behaviour, only the two standard constructors, so layouts
 * can name it directly.
 */
package com.gardalix.metronome.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * 首页的两页（表盘和钟摆）所用的 ViewPager
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
