// Stand-in for the toutiao (Pangle/CSJ) ad SDK, com.bytedance.sdk.openadsdk, which is not served: an
// express ad (an interface in the real SDK), used for banner, native and interstitial slots. Its
// view is the placeholder block, as high as the slot's express height (100 dp when none); render
// reports render success and show; showInteractionExpressAd shows the view in a Dialog and
// reports dismissal when the dialog closes.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

public class TTNativeExpressAd {
  public interface ExpressAdInteractionListener {
    void onAdClicked(View view, int type);

    void onAdShow(View view, int type);

    void onRenderFail(View view, String msg, int code);

    void onRenderSuccess(View view, float width, float height);
  }

  /** The interstitial's listener: adds the dismissal. */
  public interface AdInteractionListener extends ExpressAdInteractionListener {
    void onAdDismiss();
  }

  private final TextView view;
  private final float width;
  private final float height;
  private ExpressAdInteractionListener listener;

  TTNativeExpressAd(Context context, AdSlot adSlot) {
    width = adSlot.expressWidth;
    height = adSlot.expressHeight > 0 ? adSlot.expressHeight : 100;
    view = Placeholder.block(context);
    view.setMinimumHeight(Placeholder.dp(context, height));
  }

  public View getExpressAdView() {
    return view;
  }

  public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
    this.listener = listener;
  }

  public void render() {
    Placeholder.post(new Runnable() {
      @Override
      public void run() {
        if (listener != null) {
          listener.onRenderSuccess(view, width, height);
          listener.onAdShow(view, 0);
        }
      }
    }, 0);
  }

  public void showInteractionExpressAd(Activity activity) {
    Dialog dialog = new Dialog(activity);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(view,
        new ViewGroup.LayoutParams(Placeholder.dp(activity, 300), Placeholder.dp(activity, 250)));
    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface d) {
        if (listener instanceof AdInteractionListener) {
          ((AdInteractionListener) listener).onAdDismiss();
        }
      }
    });
    dialog.show();
  }

  public void destroy() {
    listener = null;
  }
}
