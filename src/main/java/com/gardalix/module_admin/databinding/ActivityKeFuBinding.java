/*
 * Binds the activity_ke_fu layout, whose root must be a LinearLayout, to a single required
 * ImageView field. The inflate overloads create the tree, and bind then checks for that one child
 * before it builds the object, so adminGoBackKe is never null afterward.
 */
package com.gardalix.module_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardalix.module_admin.R;

public final class ActivityKeFuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView adminGoBackKe;

  private ActivityKeFuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView adminGoBackKe) {
    this.rootView = rootView;
    this.adminGoBackKe = adminGoBackKe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityKeFuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityKeFuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the root is attached below by hand when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ke_fu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityKeFuBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing, breaks out with its id.
    int id;
    missingId: {
      id = R.id.admin_goBack_ke;
      ImageView adminGoBackKe = ViewBindings.findChildViewById(rootView, id);
      if (adminGoBackKe == null) {
        break missingId;
      }

      // The root cast runs only after the child was found, so a tree without admin_goBack_ke
      // reports the missing id even if the root class is also wrong.
      return new ActivityKeFuBinding((LinearLayout) rootView, adminGoBackKe);
    }
    // getResourceName turns the stored id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
