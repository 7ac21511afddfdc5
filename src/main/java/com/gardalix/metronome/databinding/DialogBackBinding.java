/*
 * View binding for the dialog_back layout, whose ScrollView root contains an ad FrameLayout, a
 * TextView and the no and yes controls. inflate builds the tree and delegates to bind, which
 * resolves the four children by ID. bind throws with the resource name of the first one it cannot
 * find.
 */
package com.gardalix.metronome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardalix.metronome.R;

public final class DialogBackBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final FrameLayout frameAd;

  @NonNull
  public final TextView no;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Button yes;

  private DialogBackBinding(@NonNull ScrollView rootView, @NonNull FrameLayout frameAd,
      @NonNull TextView no, @NonNull TextView textView, @NonNull Button yes) {
    this.rootView = rootView;
    this.frameAd = frameAd;
    this.no = no;
    this.textView = textView;
    this.yes = yes;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so attachment follows attachToParent. A true flag with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.dialog_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackBinding bind(@NonNull View rootView) {
    // Set before each lookup so the failure path knows which ID was not found; the lookup order is
    // frameAd, no, textView, yes.
    int id;
    missingId: {
      id = R.id.frameAd;
      FrameLayout frameAd = rootView.findViewById(R.id.frameAd);
      if (frameAd == null) {
        break missingId;
      }

      id = R.id.no;
      TextView no = rootView.findViewById(R.id.no);
      if (no == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(R.id.textView);
      if (textView == null) {
        break missingId;
      }

      id = R.id.yes;
      // yes is looked up as a Button while no is a TextView, so the layout must declare those
      // types for the two IDs.
      Button yes = rootView.findViewById(R.id.yes);
      if (yes == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails this cast.
      return new DialogBackBinding((ScrollView) rootView, frameAd, no, textView, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
