// Stand-in for AgentWeb (com.just.agentweb), which is not served here: only what the app calls.
// with(activity)...go(url) puts a WebView into the given parent and loads the URL; destroy() removes it.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class AgentWeb {
  private final WebView webView;

  private AgentWeb(WebView webView) {
    this.webView = webView;
  }

  public static Builder with(Activity activity) {
    return new Builder(activity);
  }

  /** Takes the WebView out of its parent and destroys it. */
  public void destroy() {
    if (webView.getParent() instanceof ViewGroup) {
      ((ViewGroup) webView.getParent()).removeView(webView);
    }
    webView.destroy();
  }

  /** The builder chain the app uses: setAgentWebParent, useDefaultIndicator, createAgentWeb, ready, go. */
  public static class Builder {
    private final Activity activity;
    private ViewGroup parent;
    private ViewGroup.LayoutParams params;

    Builder(Activity activity) {
      this.activity = activity;
    }

    public Builder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams params) {
      this.parent = parent;
      this.params = params;
      return this;
    }

    /** AgentWeb's progress bar; the stand-in shows none. */
    public Builder useDefaultIndicator() {
      return this;
    }

    public Builder createAgentWeb() {
      return this;
    }

    public Builder ready() {
      return this;
    }

    /** Adds a WebView (JavaScript on, links open inside it) to the parent and loads url. */
    public AgentWeb go(String url) {
      WebView webView = new WebView(activity);
      webView.getSettings().setJavaScriptEnabled(true);
      webView.getSettings().setDomStorageEnabled(true);
      webView.setWebViewClient(new WebViewClient());
      if (parent != null) {
        parent.addView(webView, params);
      }
      webView.loadUrl(url);
      return new AgentWeb(webView);
    }
  }
}
