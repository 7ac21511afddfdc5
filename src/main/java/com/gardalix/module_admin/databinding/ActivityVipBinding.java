/*
 * Binds the activity_vip layout and nests a second binding: the view found at vip_container is
 * passed to LayoutVipItemBinding.bind, and the resulting object, not the raw view, is stored in
 * vipContainer. inflate builds the tree and delegates to bind, which checks thirteen ids in order,
 * casts the root to RelativeLayout and fills the final fields through the private constructor.
 * smooth is typed as the module's SmoothCheckBox, so the view at that id must be of that class or
 * a subclass.
 */
package com.gardalix.module_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardalix.module_admin.R;
import com.gardalix.module_admin.SmoothCheckBox;

public final class ActivityVipBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottom;

  @NonNull
  public final TextView choicePrice;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final RelativeLayout goBugVipBtn;

  @NonNull
  public final SmoothCheckBox smooth;

  @NonNull
  public final RelativeLayout title;

  /**
   * Holds the nested binding object rather than a View, so widgets inside that container are
   * reached through it.
   */
  @NonNull
  public final LayoutVipItemBinding vipContainer;

  @NonNull
  public final LinearLayout webView;

  @NonNull
  public final LinearLayout wxLayout;

  /**
   * wxPay and zfbPay are separate RadioButton fields, and nothing in this class links their
   * checked states.
   */
  @NonNull
  public final RadioButton wxPay;

  @NonNull
  public final TextView xieyi;

  @NonNull
  public final LinearLayout zfbLayout;

  @NonNull
  public final RadioButton zfbPay;

  private ActivityVipBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottom,
      @NonNull TextView choicePrice, @NonNull ImageView goBack,
      @NonNull RelativeLayout goBugVipBtn, @NonNull SmoothCheckBox smooth,
      @NonNull RelativeLayout title, @NonNull LayoutVipItemBinding vipContainer,
      @NonNull LinearLayout webView, @NonNull LinearLayout wxLayout, @NonNull RadioButton wxPay,
      @NonNull TextView xieyi, @NonNull LinearLayout zfbLayout, @NonNull RadioButton zfbPay) {
    this.rootView = rootView;
    this.bottom = bottom;
    this.choicePrice = choicePrice;
    this.goBack = goBack;
    this.goBugVipBtn = goBugVipBtn;
    this.smooth = smooth;
    this.title = title;
    this.vipContainer = vipContainer;
    this.webView = webView;
    this.wxLayout = wxLayout;
    this.wxPay = wxPay;
    this.xieyi = xieyi;
    this.zfbLayout = zfbLayout;
    this.zfbPay = zfbPay;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout params declared on the root are not applied; the overload
   * that takes a parent avoids this.
   */
  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root, which bind
    // casts. Attaching happens by hand and only when asked, and a null parent then throws at
    // addView.
    View root = inflater.inflate(R.layout.activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on an existing tree. Each typed lookup throws ClassCastException when the view at
   * an id has an incompatible class, before the null check sees it.
   */
  @NonNull
  public static ActivityVipBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.bottom;
      LinearLayout bottom = ViewBindings.findChildViewById(rootView, id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.choicePrice;
      TextView choicePrice = ViewBindings.findChildViewById(rootView, id);
      if (choicePrice == null) {
        break missingId;
      }

      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.go_bug_vip_btn;
      RelativeLayout goBugVipBtn = ViewBindings.findChildViewById(rootView, id);
      if (goBugVipBtn == null) {
        break missingId;
      }

      id = R.id.smooth;
      SmoothCheckBox smooth = ViewBindings.findChildViewById(rootView, id);
      if (smooth == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vip_container;
      // The lookup is typed View because only the container's presence is checked here; what lies
      // inside it is handled by the nested bind on the next step.
      View vipContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipContainer == null) {
        break missingId;
      }
      // This runs in the middle of the chain, so anything the nested bind throws surfaces before
      // web_view and the later ids are looked up. A missing vip_container still breaks out with
      // this class's own message.
      LayoutVipItemBinding binding_vipContainer = LayoutVipItemBinding.bind(vipContainer);

      id = R.id.web_view;
      LinearLayout webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.wx_layout;
      LinearLayout wxLayout = ViewBindings.findChildViewById(rootView, id);
      if (wxLayout == null) {
        break missingId;
      }

      id = R.id.wxPay;
      RadioButton wxPay = ViewBindings.findChildViewById(rootView, id);
      if (wxPay == null) {
        break missingId;
      }

      id = R.id.xieyi;
      TextView xieyi = ViewBindings.findChildViewById(rootView, id);
      if (xieyi == null) {
        break missingId;
      }

      id = R.id.zfb_layout;
      LinearLayout zfbLayout = ViewBindings.findChildViewById(rootView, id);
      if (zfbLayout == null) {
        break missingId;
      }

      id = R.id.zfbPay;
      RadioButton zfbPay = ViewBindings.findChildViewById(rootView, id);
      if (zfbPay == null) {
        break missingId;
      }

      // Receives the nested binding object in place of the container view, after all thirteen
      // checks pass; the RelativeLayout cast comes last.
      return new ActivityVipBinding((RelativeLayout) rootView, bottom, choicePrice, goBack,
          goBugVipBtn, smooth, title, binding_vipContainer, webView, wxLayout, wxPay, xieyi,
          zfbLayout, zfbPay);
    }
    // Names whichever id was assigned just before the break; for example, R.id.wx_layout if every
    // lookup through web_view succeeded and that one did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
