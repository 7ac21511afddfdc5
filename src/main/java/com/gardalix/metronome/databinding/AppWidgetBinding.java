/*
 * View binding for the app_widget layout, a LinearLayout root with the widgetJp and widgetTime
 * TextViews. bind resolves both by ID and inflate funnels through bind, so either path yields a
 * fully populated binding or throws.
 */
package com.gardalix.metronome.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.gardalix.metronome.R;

public final class AppWidgetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView widgetJp;

  @NonNull
  public final TextView widgetTime;

  private AppWidgetBinding(@NonNull LinearLayout rootView, @NonNull TextView widgetJp,
      @NonNull TextView widgetTime) {
    this.rootView = rootView;
    this.widgetJp = widgetJp;
    this.widgetTime = widgetTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here. Attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.app_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppWidgetBinding bind(@NonNull View rootView) {
    // Tracks the ID being resolved. widget_jp is checked before widget_time, so if both are
    // missing the error names widget_jp.
    int id;
    missingId: {
      id = R.id.widget_jp;
      TextView widgetJp = rootView.findViewById(R.id.widget_jp);
      if (widgetJp == null) {
        break missingId;
      }

      id = R.id.widget_time;
      TextView widgetTime = rootView.findViewById(R.id.widget_time);
      if (widgetTime == null) {
        break missingId;
      }

      return new AppWidgetBinding((LinearLayout) rootView, widgetJp, widgetTime);
    }
    // Converts the failed ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
