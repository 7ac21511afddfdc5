/*
 * Binds the activity_setting layout. inflate creates the tree, and bind locates sixteen
 * descendants by id, casts the root to RelativeLayout and passes everything to the private
 * constructor, which stores each view in a final public field. Most fields are LinearLayouts,
 * while view1 to view4, viewPrivacy and viewSdk are held as plain View, so those ids accept any
 * widget class. getRoot returns the same RelativeLayout the binding was built from, and the class
 * keeps no other state.
 */
package com.gardalix.module_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardalix.module_admin.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Private, so callers get the root only through getRoot, typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout abl;

  @NonNull
  public final TextView beian;

  @NonNull
  public final LinearLayout feedBack;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final LinearLayout keFu;

  @NonNull
  public final LinearLayout privacyList;

  @NonNull
  public final LinearLayout sdkList;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final LinearLayout uhXy;

  /**
   * Typed as View, so the lookup for this id can fail only because the view is absent, never
   * because of its widget class.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View viewPrivacy;

  @NonNull
  public final View viewSdk;

  @NonNull
  public final LinearLayout zhZx;

  /**
   * Called only from bind, with sixteen non-null views. The argument order must match the field
   * list exactly: many parameters share a type, so swapping two of them would still compile.
   */
  private ActivitySettingBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout abl,
      @NonNull TextView beian, @NonNull LinearLayout feedBack, @NonNull ImageView goBack,
      @NonNull LinearLayout keFu, @NonNull LinearLayout privacyList,
      @NonNull LinearLayout sdkList, @NonNull RelativeLayout title, @NonNull LinearLayout uhXy,
      @NonNull View view1, @NonNull View view2, @NonNull View view3, @NonNull View view4,
      @NonNull View viewPrivacy, @NonNull View viewSdk, @NonNull LinearLayout zhZx) {
    this.rootView = rootView;
    this.abl = abl;
    this.beian = beian;
    this.feedBack = feedBack;
    this.goBack = goBack;
    this.keFu = keFu;
    this.privacyList = privacyList;
    this.sdkList = sdkList;
    this.title = title;
    this.uhXy = uhXy;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.viewPrivacy = viewPrivacy;
    this.viewSdk = viewSdk;
    this.zhZx = zhZx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * A null parent means the inflater drops the layout params declared on the XML root; prefer the
   * three-argument overload when a container is known.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root for bind; a true
    // attachToParent adds that root afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be used directly on a tree that is already inflated, provided the root is a RelativeLayout
   * and all sixteen ids exist beneath it.
   */
  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The order decides what is reported. With both feed_back and zh_zx absent, abl and beian are
    // found, the third lookup fails and the exception names feed_back; zh_zx is never checked.
    missingId: {
      id = R.id.abl;
      LinearLayout abl = ViewBindings.findChildViewById(rootView, id);
      if (abl == null) {
        break missingId;
      }

      id = R.id.beian;
      TextView beian = ViewBindings.findChildViewById(rootView, id);
      if (beian == null) {
        break missingId;
      }

      id = R.id.feed_back;
      LinearLayout feedBack = ViewBindings.findChildViewById(rootView, id);
      if (feedBack == null) {
        break missingId;
      }

      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.ke_fu;
      LinearLayout keFu = ViewBindings.findChildViewById(rootView, id);
      if (keFu == null) {
        break missingId;
      }

      id = R.id.privacy_list;
      LinearLayout privacyList = ViewBindings.findChildViewById(rootView, id);
      if (privacyList == null) {
        break missingId;
      }

      id = R.id.sdk_list;
      LinearLayout sdkList = ViewBindings.findChildViewById(rootView, id);
      if (sdkList == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.uh_xy;
      LinearLayout uhXy = ViewBindings.findChildViewById(rootView, id);
      if (uhXy == null) {
        break missingId;
      }

      id = R.id.view1;
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.view4;
      View view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      id = R.id.view_privacy;
      View viewPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (viewPrivacy == null) {
        break missingId;
      }

      id = R.id.view_sdk;
      View viewSdk = ViewBindings.findChildViewById(rootView, id);
      if (viewSdk == null) {
        break missingId;
      }

      id = R.id.zh_zx;
      LinearLayout zhZx = ViewBindings.findChildViewById(rootView, id);
      if (zhZx == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens last. A root of another type throws ClassCastException
      // only after all sixteen lookups succeed.
      return new ActivitySettingBinding((RelativeLayout) rootView, abl, beian, feedBack, goBack,
          keFu, privacyList, sdkList, title, uhXy, view1, view2, view3, view4, viewPrivacy,
          viewSdk, zhZx);
    }
    // id still holds the lookup that failed, so getResourceName yields its package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises NullPointerException instead of returning null, so callers never
    // receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
