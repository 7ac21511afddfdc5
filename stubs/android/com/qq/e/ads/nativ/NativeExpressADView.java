// Stand-in for the GDT ad SDK (com.qq.e.*), which is not served: one native express ad
// view, holding the placeholder block (100 dp high); render reports render success and exposure.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import com.qq.e.comm.PlaceholderAd;

public class NativeExpressADView extends FrameLayout {
  private final NativeExpressAD.NativeExpressADListener listener;

  NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
    super(context);
    this.listener = listener;
    addView(PlaceholderAd.block(context),
        new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, PlaceholderAd.dp(context, 100)));
  }

  public void render() {
    PlaceholderAd.post(new Runnable() {
      @Override
      public void run() {
        listener.onRenderSuccess(NativeExpressADView.this);
        listener.onADExposure(NativeExpressADView.this);
      }
    }, 0);
  }

  public void destroy() {
    removeAllViews();
  }
}
