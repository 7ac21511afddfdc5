// Stand-in for the GDT ad SDK (com.qq.e.*), which is not served: the native express ad.
// loadAD(count) answers onADLoaded with count placeholder views.
package com.qq.e.ads.nativ;

import android.content.Context;
import com.qq.e.comm.PlaceholderAd;
import com.qq.e.comm.util.AdError;
import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {
  public interface NativeExpressADListener {
    void onNoAD(AdError error);

    void onADLoaded(List<NativeExpressADView> list);

    void onRenderFail(NativeExpressADView view);

    void onRenderSuccess(NativeExpressADView view);

    void onADExposure(NativeExpressADView view);

    void onADClicked(NativeExpressADView view);

    void onADClosed(NativeExpressADView view);

    void onADLeftApplication(NativeExpressADView view);
  }

  private final Context context;
  private final NativeExpressADListener listener;

  /**
   * posId is ignored here; the GDT SDK loads the ads of that placement.
   */
  public NativeExpressAD(Context context, ADSize size, String posId, NativeExpressADListener listener) {
    this.context = context;
    this.listener = listener;
  }

  public void loadAD(final int count) {
    PlaceholderAd.post(new Runnable() {
      @Override
      public void run() {
        List<NativeExpressADView> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
          list.add(new NativeExpressADView(context, listener));
        }
        listener.onADLoaded(list);
      }
    }, 0);
  }
}
