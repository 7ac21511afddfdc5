/*
 * Binds the children of the layout_vip_item layout to typed public fields so callers can reach
 * them without their own findViewById calls. Either inflate overload inflates the layout and
 * passes the root to bind. A caller that already holds an inflated root can call bind directly.
 * bind checks all sixteen required children and builds the binding only if every one is present;
 * otherwise it throws naming the first absent ID. An instance holds only final view references, so
 * it stays tied to the one view tree it was bound from.
 */
package com.gardalix.module_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardalix.module_admin.R;

public final class LayoutVipItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The icon, price and text fields come in four groups keyed 12, 1, 3 and 6, alongside the four
   * vipItem LinearLayouts.
   */
  @NonNull
  public final ImageView vip12Icon;

  @NonNull
  public final TextView vip12Price;

  @NonNull
  public final TextView vip12Text;

  @NonNull
  public final ImageView vip1Icon;

  @NonNull
  public final TextView vip1Price;

  @NonNull
  public final TextView vip1Text;

  @NonNull
  public final ImageView vip3Icon;

  @NonNull
  public final TextView vip3Price;

  @NonNull
  public final TextView vip3Text;

  @NonNull
  public final ImageView vip6Icon;

  @NonNull
  public final TextView vip6Price;

  @NonNull
  public final TextView vip6Text;

  @NonNull
  public final LinearLayout vipItem1;

  @NonNull
  public final LinearLayout vipItem2;

  @NonNull
  public final LinearLayout vipItem3;

  @NonNull
  public final LinearLayout vipItem4;

  private LayoutVipItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView vip12Icon,
      @NonNull TextView vip12Price, @NonNull TextView vip12Text, @NonNull ImageView vip1Icon,
      @NonNull TextView vip1Price, @NonNull TextView vip1Text, @NonNull ImageView vip3Icon,
      @NonNull TextView vip3Price, @NonNull TextView vip3Text, @NonNull ImageView vip6Icon,
      @NonNull TextView vip6Price, @NonNull TextView vip6Text, @NonNull LinearLayout vipItem1,
      @NonNull LinearLayout vipItem2, @NonNull LinearLayout vipItem3,
      @NonNull LinearLayout vipItem4) {
    this.rootView = rootView;
    this.vip12Icon = vip12Icon;
    this.vip12Price = vip12Price;
    this.vip12Text = vip12Text;
    this.vip1Icon = vip1Icon;
    this.vip1Price = vip1Price;
    this.vip1Text = vip1Text;
    this.vip3Icon = vip3Icon;
    this.vip3Price = vip3Price;
    this.vip3Text = vip3Text;
    this.vip6Icon = vip6Icon;
    this.vip6Price = vip6Price;
    this.vip6Text = vip6Text;
    this.vipItem1 = vipItem1;
    this.vipItem2 = vipItem2;
    this.vipItem3 = vipItem3;
    this.vipItem4 = vipItem4;
  }

  /**
   * Narrows the return type from View to LinearLayout, so callers can use layout methods on the
   * root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutVipItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout params from the XML are not applied and nothing is
    // attached; the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutVipItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but always false for attachToRoot lets the parent supply layout params while
    // the returned view stays the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.layout_vip_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutVipItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break skips the return and lands on the throw with id still holding the failed ID; for
    // example, if vip_1_price and vip_item3 are both absent, vip_1_price is reported because it is
    // checked first.
    missingId: {
      id = R.id.vip_12_icon;
      ImageView vip12Icon = ViewBindings.findChildViewById(rootView, id);
      if (vip12Icon == null) {
        break missingId;
      }

      id = R.id.vip_12_price;
      TextView vip12Price = ViewBindings.findChildViewById(rootView, id);
      if (vip12Price == null) {
        break missingId;
      }

      id = R.id.vip_12_text;
      TextView vip12Text = ViewBindings.findChildViewById(rootView, id);
      if (vip12Text == null) {
        break missingId;
      }

      id = R.id.vip_1_icon;
      ImageView vip1Icon = ViewBindings.findChildViewById(rootView, id);
      if (vip1Icon == null) {
        break missingId;
      }

      id = R.id.vip_1_price;
      TextView vip1Price = ViewBindings.findChildViewById(rootView, id);
      if (vip1Price == null) {
        break missingId;
      }

      id = R.id.vip_1_text;
      TextView vip1Text = ViewBindings.findChildViewById(rootView, id);
      if (vip1Text == null) {
        break missingId;
      }

      id = R.id.vip_3_icon;
      ImageView vip3Icon = ViewBindings.findChildViewById(rootView, id);
      if (vip3Icon == null) {
        break missingId;
      }

      id = R.id.vip_3_price;
      TextView vip3Price = ViewBindings.findChildViewById(rootView, id);
      if (vip3Price == null) {
        break missingId;
      }

      id = R.id.vip_3_text;
      TextView vip3Text = ViewBindings.findChildViewById(rootView, id);
      if (vip3Text == null) {
        break missingId;
      }

      id = R.id.vip_6_icon;
      ImageView vip6Icon = ViewBindings.findChildViewById(rootView, id);
      if (vip6Icon == null) {
        break missingId;
      }

      id = R.id.vip_6_price;
      TextView vip6Price = ViewBindings.findChildViewById(rootView, id);
      if (vip6Price == null) {
        break missingId;
      }

      id = R.id.vip_6_text;
      TextView vip6Text = ViewBindings.findChildViewById(rootView, id);
      if (vip6Text == null) {
        break missingId;
      }

      id = R.id.vip_item1;
      LinearLayout vipItem1 = ViewBindings.findChildViewById(rootView, id);
      if (vipItem1 == null) {
        break missingId;
      }

      id = R.id.vip_item2;
      LinearLayout vipItem2 = ViewBindings.findChildViewById(rootView, id);
      if (vipItem2 == null) {
        break missingId;
      }

      id = R.id.vip_item3;
      LinearLayout vipItem3 = ViewBindings.findChildViewById(rootView, id);
      if (vipItem3 == null) {
        break missingId;
      }

      id = R.id.vip_item4;
      LinearLayout vipItem4 = ViewBindings.findChildViewById(rootView, id);
      if (vipItem4 == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after every lookup
      // has passed.
      return new LayoutVipItemBinding((LinearLayout) rootView, vip12Icon, vip12Price, vip12Text,
          vip1Icon, vip1Price, vip1Text, vip3Icon, vip3Price, vip3Text, vip6Icon, vip6Price,
          vip6Text, vipItem1, vipItem2, vipItem3, vipItem4);
    }
    // Turns the numeric ID into its package:type/name form so the message is readable; this line
    // is reached only through a break, so id is always assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
