/*
 * View binding for the fragment_home_page_one layout, a LinearLayout root wrapping a single
 * MetronomeView. inflate creates the tree and bind resolves the metronome child, so a returned
 * binding always holds a non-null MetronomeView.
 */
package com.gardalix.metronome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardalix.metronome.R;
import com.gardalix.metronome.view.MetronomeView;

public final class FragmentHomePageOneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MetronomeView metronome;

  private FragmentHomePageOneBinding(@NonNull LinearLayout rootView,
      @NonNull MetronomeView metronome) {
    this.rootView = rootView;
    this.metronome = metronome;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation. The explicit addView handles attaching and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home_page_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageOneBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block. The null check and throw sit inline, and the
    // message names R.id.metronome's resource.
    MetronomeView metronome = rootView.findViewById(R.id.metronome);
    if (metronome == null) {
      String missingId = rootView.getResources().getResourceName(R.id.metronome);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast to LinearLayout fails with ClassCastException for a different root type.
    return new FragmentHomePageOneBinding((LinearLayout) rootView, metronome);
  }
}
