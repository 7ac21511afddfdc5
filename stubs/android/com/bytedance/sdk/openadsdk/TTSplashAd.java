// Stand-in for the toutiao (Pangle/CSJ) ad SDK, com.bytedance.sdk.openadsdk, which is not served: a
// splash ad (an interface in the real SDK). Its view is the placeholder block; taking the view
// starts the show: onAdShow at once and onAdTimeOver after a 3 s countdown.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTSplashAd {
  static final long COUNTDOWN_MILLIS = 3000;

  public interface AdInteractionListener {
    void onAdClicked(View view, int type);

    void onAdShow(View view, int type);

    void onAdSkip();

    void onAdTimeOver();
  }

  private final View view;
  private AdInteractionListener listener;
  private boolean started;

  TTSplashAd(Context context) {
    view = Placeholder.block(context);
  }

  public void setSplashInteractionListener(AdInteractionListener listener) {
    this.listener = listener;
  }

  public View getSplashView() {
    if (!started) {
      started = true;
      Placeholder.post(new Runnable() {
        @Override
        public void run() {
          if (listener != null) {
            listener.onAdShow(view, 0);
          }
        }
      }, 0);
      Placeholder.post(new Runnable() {
        @Override
        public void run() {
          if (listener != null) {
            listener.onAdTimeOver();
          }
        }
      }, COUNTDOWN_MILLIS);
    }
    return view;
  }
}
