/*
 * Binds the dialog_load_wait layout: a FrameLayout root holding a single required ProgressBar. The
 * inflate overloads inflate the layout and delegate to bind. bind throws with the resource name if
 * the bar is absent.
 */
package com.gardalix.module_base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardalix.module_base.R;

public final class DialogLoadWaitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar loadWait;

  /**
   * Private, so bind is the only path and loadWait is never null.
   */
  private DialogLoadWaitBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar loadWait) {
    this.rootView = rootView;
    this.loadWait = loadWait;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoadWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoadWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; the flag below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_load_wait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoadWaitBinding bind(@NonNull View rootView) {
    // The progress bar is required; a missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.load_wait;
      ProgressBar loadWait = ViewBindings.findChildViewById(rootView, id);
      if (loadWait == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new DialogLoadWaitBinding((FrameLayout) rootView, loadWait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
