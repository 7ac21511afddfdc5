// Stand-in for the GDT ad SDK (com.qq.e.*), which is not served: the banner view. It holds
// the placeholder block; loadAD reports receive and exposure.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.qq.e.comm.PlaceholderAd;

public class UnifiedBannerView extends FrameLayout {
  private final UnifiedBannerADListener listener;

  /**
   * posId is ignored here; the GDT banner loads the ad of that placement.
   */
  public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
    super(activity);
    this.listener = listener;
    addView(PlaceholderAd.block(activity),
        new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
  }

  public void loadAD() {
    PlaceholderAd.post(new Runnable() {
      @Override
      public void run() {
        listener.onADReceive();
        listener.onADExposure();
      }
    }, 0);
  }
}
