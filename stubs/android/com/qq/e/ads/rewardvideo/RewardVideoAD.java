// Stand-in for the GDT ad SDK (com.qq.e.*), which is not served: the reward video. loadAD
// reports load and cached; showAD plays nothing and reports show, exposure, reward, completion and
// close in turn.
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import com.qq.e.comm.PlaceholderAd;
import java.util.HashMap;

public class RewardVideoAD {
  private final RewardVideoADListener listener;

  /**
   * posId is ignored here; the GDT SDK loads the video of that placement.
   */
  public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
    this.listener = listener;
  }

  public void loadAD() {
    PlaceholderAd.post(new Runnable() {
      @Override
      public void run() {
        listener.onADLoad();
        listener.onVideoCached();
      }
    }, 0);
  }

  public void showAD() {
    PlaceholderAd.post(new Runnable() {
      @Override
      public void run() {
        listener.onADShow();
        listener.onADExpose();
        listener.onReward(new HashMap<String, Object>());
        listener.onVideoComplete();
        listener.onADClose();
      }
    }, 0);
  }
}
