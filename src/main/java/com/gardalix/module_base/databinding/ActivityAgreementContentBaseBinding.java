/*
 * Binds the children of the activity_agreement_content_base layout, which include a WebView and a
 * title bar, to typed fields. Both inflate overloads inflate the layout and hand the root to bind.
 * bind looks up the five required children in a fixed order and either builds the binding or
 * throws naming the first absent ID.
 */
package com.gardalix.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardalix.module_base.R;

public final class ActivityAgreementContentBaseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout actionBarView;

  @NonNull
  public final TextView agreementContent;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView webView;

  /**
   * Reachable only from bind, after every view has been checked for null.
   */
  private ActivityAgreementContentBaseBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout actionBarView, @NonNull TextView agreementContent,
      @NonNull ImageView goBack, @NonNull TextView titleText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.actionBarView = actionBarView;
    this.agreementContent = agreementContent;
    this.goBack = goBack;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAgreementContentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAgreementContentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the returned view is the inflated root; attaching
    // happens only through the flag, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_agreement_content_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAgreementContentBaseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Lookups run from actionBarView to webView, so if goBack and webView are both absent, only
    // goBack is reported.
    missingId: {
      id = R.id.actionBarView;
      FrameLayout actionBarView = ViewBindings.findChildViewById(rootView, id);
      if (actionBarView == null) {
        break missingId;
      }

      id = R.id.agreementContent;
      TextView agreementContent = ViewBindings.findChildViewById(rootView, id);
      if (agreementContent == null) {
        break missingId;
      }

      id = R.id.goBack;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityAgreementContentBaseBinding((LinearLayout) rootView, actionBarView,
          agreementContent, goBack, titleText, webView);
    }
    // id still holds the ID whose lookup failed, and getResourceName turns it into readable
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
