// Stand-in for the GDT ad SDK (com.qq.e.*), which is not served: initialisation; starting
// always succeeds, without any network.
package com.qq.e.comm.managers;

import android.content.Context;
import com.qq.e.comm.PlaceholderAd;

public final class GDTAdSdk {
  private GDTAdSdk() {}

  public interface OnStartListener {
    void onStartSuccess();

    void onStartFailed(Exception e);
  }

  public static void initWithoutStart(Context context, String appId) {}

  public static void start(final OnStartListener listener) {
    PlaceholderAd.post(new Runnable() {
      @Override
      public void run() {
        listener.onStartSuccess();
      }
    }, 0);
  }
}
