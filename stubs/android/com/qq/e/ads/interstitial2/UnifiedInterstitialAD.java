// Stand-in for the GDT ad SDK (com.qq.e.*), which is not served: the interstitial. loadAD
// reports receive and render success; show puts the placeholder block in a Dialog, reports opened
// and exposure, and reports closed when the dialog is dismissed.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Window;
import android.view.ViewGroup;
import com.qq.e.comm.PlaceholderAd;

public class UnifiedInterstitialAD {
  private final Activity activity;
  private final UnifiedInterstitialADListener listener;

  /**
   * posId is ignored here; the GDT interstitial loads the ad of that placement id.
   */
  public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
    this.activity = activity;
    this.listener = listener;
  }

  public void loadAD() {
    PlaceholderAd.post(new Runnable() {
      @Override
      public void run() {
        listener.onADReceive();
        listener.onRenderSuccess();
      }
    }, 0);
  }

  public void show() {
    Dialog dialog = new Dialog(activity);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setContentView(PlaceholderAd.block(activity),
        new ViewGroup.LayoutParams(PlaceholderAd.dp(activity, 300), PlaceholderAd.dp(activity, 250)));
    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface d) {
        listener.onADClosed();
      }
    });
    dialog.show();
    listener.onADOpened();
    listener.onADExposure();
  }
}
