// Stand-in for the toutiao (Pangle/CSJ) ad SDK, com.bytedance.sdk.openadsdk, which is not served: the ad
// manager (an interface in the real SDK).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
  TTAdManager() {}

  public TTAdNative createAdNative(Context context) {
    return new TTAdNative(context);
  }
}
