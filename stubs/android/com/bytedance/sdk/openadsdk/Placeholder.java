// Stand-in for the toutiao (Pangle/CSJ) ad SDK, com.bytedance.sdk.openadsdk, which is not served: not
// part of the real SDK; the plain coloured "AD" block that every stand-in request is answered
// with, and main-thread posting.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

final class Placeholder {
  /** Toutiao red, so the block tells which network answered. */
  static final int COLOR = 0xFFE53935;

  private Placeholder() {}

  static TextView block(Context context) {
    TextView view = new TextView(context);
    view.setText("AD");
    view.setTextColor(Color.WHITE);
    view.setTextSize(24);
    view.setGravity(Gravity.CENTER);
    view.setBackgroundColor(COLOR);
    return view;
  }

  static int dp(Context context, float dp) {
    return Math.round(dp * context.getResources().getDisplayMetrics().density);
  }

  /** Runs r on the main looper after delayMillis, as the SDK answers asynchronously. */
  static void post(Runnable r, long delayMillis) {
    new Handler(Looper.getMainLooper()).postDelayed(r, delayMillis);
  }
}
