/*
 * Wraps the activity_feed_back layout so callers reach its fifteen child views through typed final
 * fields instead of repeated id lookups. Both inflate overloads build the view tree and pass its
 * root to bind. bind can also run directly on a tree that already exists; it finds every child by
 * id and hands all of them to the private constructor. After that the object only holds
 * references, so each field stays tied to the view found at bind time. A layout that lacks any
 * listed id makes bind throw instead of returning a partly filled object.
 */
package com.gardalix.module_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardalix.module_admin.R;

public final class ActivityFeedBackBinding implements ViewBinding {
  /**
   * Root of the bound tree, reached through getRoot; bind casts the view it receives to
   * RelativeLayout, so a root of any other class fails with ClassCastException before anything is
   * stored.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View aaa;

  @NonNull
  public final RelativeLayout bar;

  @NonNull
  public final ImageView barBack;

  @NonNull
  public final EditText body;

  @NonNull
  public final TextView btn;

  @NonNull
  public final EditText email;

  @NonNull
  public final TextView emailTip;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final View line1;

  @NonNull
  public final EditText qq;

  @NonNull
  public final TextView qqTip;

  @NonNull
  public final TextView textNumTip;

  @NonNull
  public final TextView tip;

  @NonNull
  public final View view;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null; it
   * just stores the references.
   */
  private ActivityFeedBackBinding(@NonNull RelativeLayout rootView, @NonNull View aaa,
      @NonNull RelativeLayout bar, @NonNull ImageView barBack, @NonNull EditText body,
      @NonNull TextView btn, @NonNull EditText email, @NonNull TextView emailTip,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull View line1,
      @NonNull EditText qq, @NonNull TextView qqTip, @NonNull TextView textNumTip,
      @NonNull TextView tip, @NonNull View view) {
    this.rootView = rootView;
    this.aaa = aaa;
    this.bar = bar;
    this.barBack = barBack;
    this.body = body;
    this.btn = btn;
    this.email = email;
    this.emailTip = emailTip;
    this.image1 = image1;
    this.image2 = image2;
    this.line1 = line1;
    this.qq = qq;
    this.qqTip = qqTip;
    this.textNumTip = textNumTip;
    this.tip = tip;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attaching, so the root gets no layout parameters from a container and
    // the caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedBackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root's layout parameters for that
    // parent's type without adding it; the adding is done by hand below, and a true attachToParent
    // with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedBackBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.aaa;
      // The result is cast to the declared local type, so a view that has this id but another
      // class throws ClassCastException here instead of breaking out; if two descendants share an
      // id, the first one the search reaches is taken.
      View aaa = ViewBindings.findChildViewById(rootView, id);
      if (aaa == null) {
        break missingId;
      }

      id = R.id.bar;
      RelativeLayout bar = ViewBindings.findChildViewById(rootView, id);
      if (bar == null) {
        break missingId;
      }

      id = R.id.barBack;
      ImageView barBack = ViewBindings.findChildViewById(rootView, id);
      if (barBack == null) {
        break missingId;
      }

      id = R.id.body;
      EditText body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.btn;
      TextView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.email;
      EditText email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_tip;
      TextView emailTip = ViewBindings.findChildViewById(rootView, id);
      if (emailTip == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.qq;
      EditText qq = ViewBindings.findChildViewById(rootView, id);
      if (qq == null) {
        break missingId;
      }

      id = R.id.qq_tip;
      TextView qqTip = ViewBindings.findChildViewById(rootView, id);
      if (qqTip == null) {
        break missingId;
      }

      id = R.id.text_num_tip;
      TextView textNumTip = ViewBindings.findChildViewById(rootView, id);
      if (textNumTip == null) {
        break missingId;
      }

      id = R.id.tip;
      TextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Reached only when none of the fifteen lookups came back null.
      return new ActivityFeedBackBinding((RelativeLayout) rootView, aaa, bar, barBack, body, btn,
          email, emailTip, image1, image2, line1, qq, qqTip, textNumTip, tip, view);
    }
    // Runs only after a break, while id still holds the failed id; getResourceName gives its
    // package:type/entry form, so a missing emailTip view produces a message ending in
    // id/email_tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
