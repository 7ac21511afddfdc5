// Stand-in for the GDT ad SDK (com.qq.e.*), which is not served: the splash ad. fetchAdOnly
// reports onADLoaded; showAd puts the placeholder block in the container, reports present and
// exposure, ticks once a second and dismisses itself after 3 s.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.SystemClock;
import android.view.ViewGroup;
import com.qq.e.comm.PlaceholderAd;

public class SplashAD {
  static final long COUNTDOWN_MILLIS = 3000;

  private final Context context;
  private final SplashADListener listener;

  public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
    this.context = context;
    this.listener = listener;
  }

  public void fetchAdOnly() {
    PlaceholderAd.post(new Runnable() {
      @Override
      public void run() {
        listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000);
      }
    }, 0);
  }

  public void showAd(ViewGroup container) {
    container.addView(PlaceholderAd.block(context),
        new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    PlaceholderAd.post(new Runnable() {
      @Override
      public void run() {
        listener.onADPresent();
        listener.onADExposure();
      }
    }, 0);
    for (long t = 0; t < COUNTDOWN_MILLIS; t += 1000) {
      final long left = COUNTDOWN_MILLIS - t;
      PlaceholderAd.post(new Runnable() {
        @Override
        public void run() {
          listener.onADTick(left);
        }
      }, t);
    }
    PlaceholderAd.post(new Runnable() {
      @Override
      public void run() {
        listener.onADDismissed();
      }
    }, COUNTDOWN_MILLIS);
  }
}
