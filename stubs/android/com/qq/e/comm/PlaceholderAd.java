// Stand-in for the GDT ad SDK (com.qq.e.*), which is not served: not part of the real SDK; the
// plain coloured "AD" block that every stand-in request is answered with, and main-thread posting.
package com.qq.e.comm;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public final class PlaceholderAd {
  /** GDT blue, so the block tells which network answered. */
  public static final int COLOR = 0xFF1E88E5;

  private PlaceholderAd() {}

  public static View block(Context context) {
    TextView view = new TextView(context);
    view.setText("AD");
    view.setTextColor(Color.WHITE);
    view.setTextSize(24);
    view.setGravity(Gravity.CENTER);
    view.setBackgroundColor(COLOR);
    return view;
  }

  public static int dp(Context context, int dp) {
    return Math.round(dp * context.getResources().getDisplayMetrics().density);
  }

  /** Runs r on the main looper after delayMillis, as the SDK answers asynchronously. */
  public static void post(Runnable r, long delayMillis) {
    new Handler(Looper.getMainLooper()).postDelayed(r, delayMillis);
  }
}
