package com.gardalix.module_base.util;

import android.content.Context;

/**
 * description: 设备尺寸换算
 */
public class DeviceUtils {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
