/*
 * Binds the activity_person layout to eleven typed fields under a LinearLayout root. bind looks up
 * each child in a fixed order and throws on the first one missing. It constructs the object only
 * when every view is present, so callers can use the fields with no null checks. The inflate
 * overloads just create the tree and delegate to bind.
 */
package com.gardalix.module_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardalix.module_admin.R;

public final class ActivityPersonBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to LinearLayout after the child checks; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout addXzj;

  @NonNull
  public final Button exitLogin;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final LinearLayout myMusic;

  @NonNull
  public final LinearLayout myUser;

  @NonNull
  public final TextView myUserName;

  @NonNull
  public final TextView myUserState;

  @NonNull
  public final ImageView myUserStateRight;

  @NonNull
  public final LinearLayout openVip;

  @NonNull
  public final LinearLayout setting;

  @NonNull
  public final RelativeLayout title;

  /**
   * Only bind calls this; it stores references and performs no lookup or check of its own.
   */
  private ActivityPersonBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout addXzj,
      @NonNull Button exitLogin, @NonNull ImageView goBack, @NonNull LinearLayout myMusic,
      @NonNull LinearLayout myUser, @NonNull TextView myUserName, @NonNull TextView myUserState,
      @NonNull ImageView myUserStateRight, @NonNull LinearLayout openVip,
      @NonNull LinearLayout setting, @NonNull RelativeLayout title) {
    this.rootView = rootView;
    this.addXzj = addXzj;
    this.exitLogin = exitLogin;
    this.goBack = goBack;
    this.myMusic = myMusic;
    this.myUser = myUser;
    this.myUserName = myUserName;
    this.myUserState = myUserState;
    this.myUserStateRight = myUserStateRight;
    this.openVip = openVip;
    this.setting = setting;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters; attaching waits until the
    // next step, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_person, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.add_xzj;
      // The first of eleven lookups; if add_xzj is absent, the exception names it even when later
      // ids are missing as well.
      LinearLayout addXzj = ViewBindings.findChildViewById(rootView, id);
      if (addXzj == null) {
        break missingId;
      }

      id = R.id.exit_login;
      Button exitLogin = ViewBindings.findChildViewById(rootView, id);
      if (exitLogin == null) {
        break missingId;
      }

      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.my_music;
      LinearLayout myMusic = ViewBindings.findChildViewById(rootView, id);
      if (myMusic == null) {
        break missingId;
      }

      id = R.id.my_user;
      LinearLayout myUser = ViewBindings.findChildViewById(rootView, id);
      if (myUser == null) {
        break missingId;
      }

      id = R.id.my_user_name;
      TextView myUserName = ViewBindings.findChildViewById(rootView, id);
      if (myUserName == null) {
        break missingId;
      }

      id = R.id.my_user_state;
      TextView myUserState = ViewBindings.findChildViewById(rootView, id);
      if (myUserState == null) {
        break missingId;
      }

      id = R.id.my_user_state_right;
      // The cast is to ImageView, so an id that now belongs to a view of another class fails here
      // with ClassCastException, not with the missing-view message.
      ImageView myUserStateRight = ViewBindings.findChildViewById(rootView, id);
      if (myUserStateRight == null) {
        break missingId;
      }

      id = R.id.openVip;
      LinearLayout openVip = ViewBindings.findChildViewById(rootView, id);
      if (openVip == null) {
        break missingId;
      }

      id = R.id.setting;
      LinearLayout setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens last, so a missing child is reported before a root of the wrong
      // class is.
      return new ActivityPersonBinding((LinearLayout) rootView, addXzj, exitLogin, goBack, myMusic,
          myUser, myUserName, myUserState, myUserStateRight, openVip, setting, title);
    }
    // Runs only after a break, with id holding the failed value; for a missing openVip the message
    // ends in id/openVip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
