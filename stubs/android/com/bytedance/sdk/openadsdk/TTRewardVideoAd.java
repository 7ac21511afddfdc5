// Stand-in for the toutiao (Pangle/CSJ) ad SDK, com.bytedance.sdk.openadsdk, which is not served: a
// reward video (an interface in the real SDK). showRewardVideoAd plays nothing and reports show,
// reward, completion and close in turn.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public class TTRewardVideoAd {
  public interface RewardAdInteractionListener {
    void onAdShow();

    void onAdVideoBarClick();

    void onAdClose();

    void onVideoComplete();

    void onVideoError();

    void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

    void onSkippedVideo();
  }

  private RewardAdInteractionListener listener;

  TTRewardVideoAd() {}

  public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
    this.listener = listener;
  }

  public void showRewardVideoAd(Activity activity) {
    Placeholder.post(new Runnable() {
      @Override
      public void run() {
        if (listener != null) {
          listener.onAdShow();
          // Fixed reward values: verified, amount 1, empty name; the SDK reports those configured
          // for the slot.
          listener.onRewardVerify(true, 1, "", 0, "");
          listener.onVideoComplete();
          listener.onAdClose();
        }
      }
    }, 0);
  }
}
