// Stand-in for the toutiao (Pangle/CSJ) ad SDK, com.bytedance.sdk.openadsdk, which is not served: the ad
// loader (an interface in the real SDK). Every request is filled: it is answered on the main
// looper through the load callback, with placeholder ads.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
  public interface SplashAdListener {
    void onError(int code, String message);

    void onTimeout();

    void onSplashAdLoad(TTSplashAd ad);
  }

  public interface NativeExpressAdListener {
    void onError(int code, String message);

    void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
  }

  public interface RewardVideoAdListener {
    void onError(int code, String message);

    void onRewardVideoAdLoad(TTRewardVideoAd ad);

    void onRewardVideoCached();
  }

  private final Context context;

  TTAdNative(Context context) {
    this.context = context;
  }

  /**
   * The timeout is ignored and onTimeout never fires here, whereas the SDK calls onTimeout when no
   * splash loads within timeout milliseconds.
   */
  public void loadSplashAd(AdSlot adSlot, final SplashAdListener listener, int timeout) {
    Placeholder.post(new Runnable() {
      @Override
      public void run() {
        listener.onSplashAdLoad(new TTSplashAd(context));
      }
    }, 0);
  }

  public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
    loadExpress(adSlot, listener);
  }

  public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
    loadExpress(adSlot, listener);
  }

  public void loadInteractionExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
    loadExpress(adSlot, listener);
  }

  public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
    Placeholder.post(new Runnable() {
      @Override
      public void run() {
        listener.onRewardVideoAdLoad(new TTRewardVideoAd());
        listener.onRewardVideoCached();
      }
    }, 0);
  }

  private void loadExpress(final AdSlot adSlot, final NativeExpressAdListener listener) {
    Placeholder.post(new Runnable() {
      @Override
      public void run() {
        List<TTNativeExpressAd> ads = new ArrayList<>();
        for (int i = 0; i < Math.max(1, adSlot.adCount); i++) {
          ads.add(new TTNativeExpressAd(context, adSlot));
        }
        listener.onNativeExpressAdLoad(ads);
      }
    }, 0);
  }
}
