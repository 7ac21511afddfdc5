// Stand-in for the toutiao (Pangle/CSJ) ad SDK, com.bytedance.sdk.openadsdk, which is not served: an ad
// request. The stand-in keeps the count and the express size (in dp; 0 or less means its own).
package com.bytedance.sdk.openadsdk;

public class AdSlot {
  final int adCount;
  final float expressWidth;
  final float expressHeight;

  private AdSlot(Builder b) {
    adCount = b.adCount;
    expressWidth = b.expressWidth;
    expressHeight = b.expressHeight;
  }

  public static class Builder {
    private int adCount = 1;
    private float expressWidth;
    private float expressHeight;

    /**
     * The code id is dropped here; the SDK's AdSlot keeps it to name the placement requested.
     */
    public Builder setCodeId(String codeId) {
      return this;
    }

    public Builder setAdCount(int adCount) {
      this.adCount = adCount;
      return this;
    }

    public Builder setImageAcceptedSize(int width, int height) {
      return this;
    }

    public Builder setExpressViewAcceptedSize(float width, float height) {
      expressWidth = width;
      expressHeight = height;
      return this;
    }

    public AdSlot build() {
      return new AdSlot(this);
    }
  }
}
