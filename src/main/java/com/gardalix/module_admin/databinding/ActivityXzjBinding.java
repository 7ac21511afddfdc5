/*
 * Binds the activity_xzj layout, whose root is a LinearLayout, to two typed fields, goBack and
 * title. inflate produces the tree and passes it to bind, which looks up both ids in turn, reports
 * the first missing one by name, and only then builds the binding.
 */
package com.gardalix.module_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardalix.module_admin.R;

public final class ActivityXzjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final RelativeLayout title;

  /**
   * Only bind calls this, with both views already confirmed non-null.
   */
  private ActivityXzjBinding(@NonNull LinearLayout rootView, @NonNull ImageView goBack,
      @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.goBack = goBack;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityXzjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityXzjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so bind receives the layout's own root; a true attachToParent
    // needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_xzj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityXzjBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The LinearLayout cast runs after both lookups, so a wrong root type shows up as
      // ClassCastException only when both ids are present.
      return new ActivityXzjBinding((LinearLayout) rootView, goBack, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
