// Stand-in for the toutiao (Pangle/CSJ) ad SDK, com.bytedance.sdk.openadsdk, which is not served: the
// SDK entry point. init always succeeds, without any network.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
  private static final TTAdManager MANAGER = new TTAdManager();

  private TTAdSdk() {}

  public interface InitCallback {
    void success();

    void fail(int code, String msg);
  }

  public static void init(Context context, TTAdConfig config, final InitCallback callback) {
    Placeholder.post(new Runnable() {
      @Override
      public void run() {
        callback.success();
      }
    }, 0);
  }

  public static TTAdManager getAdManager() {
    return MANAGER;
  }
}
