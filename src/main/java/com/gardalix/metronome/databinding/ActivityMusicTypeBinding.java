/*
 * View binding for the activity_music_type layout: a LinearLayout root holding a back ImageView,
 * six TextViews and a RelativeLayout title. inflate creates the tree from the layout resource and
 * passes it to bind. bind looks up each child by ID in a fixed order and throws as soon as one is
 * absent, so a returned binding has every field non-null.
 */
package com.gardalix.metronome.databinding;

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

import com.gardalix.metronome.R;

public final class ActivityMusicTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final TextView musicType1;

  @NonNull
  public final TextView musicType2;

  @NonNull
  public final TextView musicType3;

  @NonNull
  public final TextView musicType4;

  @NonNull
  public final TextView musicType5;

  @NonNull
  public final TextView musicType6;

  @NonNull
  public final RelativeLayout title;

  private ActivityMusicTypeBinding(@NonNull LinearLayout rootView, @NonNull ImageView goBack,
      @NonNull TextView musicType1, @NonNull TextView musicType2, @NonNull TextView musicType3,
      @NonNull TextView musicType4, @NonNull TextView musicType5, @NonNull TextView musicType6,
      @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.goBack = goBack;
    this.musicType1 = musicType1;
    this.musicType2 = musicType2;
    this.musicType3 = musicType3;
    this.musicType4 = musicType4;
    this.musicType5 = musicType5;
    this.musicType6 = musicType6;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMusicTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMusicTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the parent only supplies layout params. The explicit
    // addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_music_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMusicTypeBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so that when a lookup fails and control breaks out
    // of the labeled block, the thrown message names the missing view.
    int id;
    // Each lookup breaks out of this block on null, and only when all eight views are found does
    // the return inside it run.
    missingId: {
      id = R.id.go_back;
      ImageView goBack = rootView.findViewById(R.id.go_back);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.music_type1;
      TextView musicType1 = rootView.findViewById(R.id.music_type1);
      if (musicType1 == null) {
        break missingId;
      }

      id = R.id.music_type2;
      TextView musicType2 = rootView.findViewById(R.id.music_type2);
      if (musicType2 == null) {
        break missingId;
      }

      id = R.id.music_type3;
      TextView musicType3 = rootView.findViewById(R.id.music_type3);
      if (musicType3 == null) {
        break missingId;
      }

      id = R.id.music_type4;
      TextView musicType4 = rootView.findViewById(R.id.music_type4);
      if (musicType4 == null) {
        break missingId;
      }

      id = R.id.music_type5;
      TextView musicType5 = rootView.findViewById(R.id.music_type5);
      if (musicType5 == null) {
        break missingId;
      }

      id = R.id.music_type6;
      TextView musicType6 = rootView.findViewById(R.id.music_type6);
      if (musicType6 == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a different root type raises ClassCastException here
      // rather than during the lookups.
      return new ActivityMusicTypeBinding((LinearLayout) rootView, goBack, musicType1, musicType2,
          musicType3, musicType4, musicType5, musicType6, title);
    }
    // Reached only after a break. For example, if music_type3 is absent, id still holds
    // R.id.music_type3 and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
