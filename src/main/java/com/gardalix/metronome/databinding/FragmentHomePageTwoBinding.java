/*
 * View binding for the fragment_home_page_two layout, a ConstraintLayout root with a
 * SmallDotsView, a MyLinearLayout, the page2Bpm TextView and a PendulumView. inflate builds the
 * tree and defers to bind. bind finds the four children by ID in the order dotsView, movePend,
 * page2Bpm, pendulumView and throws naming the first one absent.
 */
package com.gardalix.metronome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.gardalix.metronome.R;
import com.gardalix.metronome.view.MyLinearLayout;
import com.gardalix.metronome.view.PendulumView;
import com.gardalix.metronome.view.SmallDotsView;

public final class FragmentHomePageTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmallDotsView dotsView;

  @NonNull
  public final MyLinearLayout movePend;

  @NonNull
  public final TextView page2Bpm;

  @NonNull
  public final PendulumView pendulumView;

  private FragmentHomePageTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmallDotsView dotsView, @NonNull MyLinearLayout movePend,
      @NonNull TextView page2Bpm, @NonNull PendulumView pendulumView) {
    this.rootView = rootView;
    this.dotsView = dotsView;
    this.movePend = movePend;
    this.page2Bpm = page2Bpm;
    this.pendulumView = pendulumView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomePageTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomePageTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attaching happens below and
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_home_page_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomePageTwoBinding bind(@NonNull View rootView) {
    // Updated before every lookup so the throw after the block reports the exact ID that was
    // missing.
    int id;
    missingId: {
      id = R.id.dots_view;
      SmallDotsView dotsView = rootView.findViewById(R.id.dots_view);
      if (dotsView == null) {
        break missingId;
      }

      id = R.id.move_pend;
      // This custom view type, like those for dots_view and pendulum_view, must match the layout's
      // declaration, or the assignment from findViewById throws ClassCastException.
      MyLinearLayout movePend = rootView.findViewById(R.id.move_pend);
      if (movePend == null) {
        break missingId;
      }

      id = R.id.page2_bpm;
      TextView page2Bpm = rootView.findViewById(R.id.page2_bpm);
      if (page2Bpm == null) {
        break missingId;
      }

      id = R.id.pendulum_view;
      PendulumView pendulumView = rootView.findViewById(R.id.pendulum_view);
      if (pendulumView == null) {
        break missingId;
      }

      // Reached only if all four lookups succeeded, and the root must be a ConstraintLayout for
      // the cast.
      return new FragmentHomePageTwoBinding((ConstraintLayout) rootView, dotsView, movePend,
          page2Bpm, pendulumView);
    }
    // For example, a layout without page2_bpm breaks after two successful lookups, leaving id at
    // R.id.page2_bpm for this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
