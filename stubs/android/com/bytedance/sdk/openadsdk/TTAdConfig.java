// Stand-in for the toutiao (Pangle/CSJ) ad SDK, com.bytedance.sdk.openadsdk, which is not served: the
// init config, of which the stand-in keeps nothing.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
  private TTAdConfig() {}

  public static class Builder {
    public Builder appId(String appId) {
      return this;
    }

    public Builder appName(String appName) {
      return this;
    }

    public TTAdConfig build() {
      return new TTAdConfig();
    }
  }
}
