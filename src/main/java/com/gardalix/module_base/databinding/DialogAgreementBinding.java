/*
 * Binds the dialog_agreement layout: a title, icon and content text, yes and no TextViews, and two
 * plain views, all under a ConstraintLayout root. Both inflate overloads inflate the layout and
 * pass the root to bind. bind checks the seven children in a fixed order and either builds the
 * binding or throws naming the first absent ID.
 */
package com.gardalix.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardalix.module_base.R;

public final class DialogAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView agreementContent;

  @NonNull
  public final ImageView agreementIcon;

  @NonNull
  public final TextView agreementTitle;

  @NonNull
  public final TextView no;

  /**
   * view1 and view2 are typed only as View, so a child of any view class with these IDs satisfies
   * the lookup.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final TextView yes;

  /**
   * Private, so every instance comes from bind with all seven children confirmed non-null.
   */
  private DialogAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView agreementContent, @NonNull ImageView agreementIcon,
      @NonNull TextView agreementTitle, @NonNull TextView no, @NonNull View view1,
      @NonNull View view2, @NonNull TextView yes) {
    this.rootView = rootView;
    this.agreementContent = agreementContent;
    this.agreementIcon = agreementIcon;
    this.agreementTitle = agreementTitle;
    this.no = no;
    this.view1 = view1;
    this.view2 = view2;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the root is returned as inflated; if attachToParent is true,
    // parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.dialog_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAgreementBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Order matters for the message: if agreementTitle and yes are both absent, agreementTitle is
    // reported because it is checked third and yes last.
    missingId: {
      id = R.id.agreementContent;
      TextView agreementContent = ViewBindings.findChildViewById(rootView, id);
      if (agreementContent == null) {
        break missingId;
      }

      id = R.id.agreementIcon;
      ImageView agreementIcon = ViewBindings.findChildViewById(rootView, id);
      if (agreementIcon == null) {
        break missingId;
      }

      id = R.id.agreementTitle;
      TextView agreementTitle = ViewBindings.findChildViewById(rootView, id);
      if (agreementTitle == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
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

      id = R.id.yes;
      TextView yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new DialogAgreementBinding((ConstraintLayout) rootView, agreementContent, agreementIcon,
          agreementTitle, no, view1, view2, yes);
    }
    // id still holds the failed ID; getResourceName renders it as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
