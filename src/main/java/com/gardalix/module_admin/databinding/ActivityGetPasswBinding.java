/*
 * Binds the activity_get_passw layout to thirteen typed fields. The root must be a
 * ConstraintLayout. The two inflate overloads create the tree and then delegate to bind, which is
 * the only path to the private constructor. Because bind checks every id before it builds
 * anything, callers can use each public field without a null check. The lookups run in a fixed
 * order, and if a view is missing, bind throws and reports only the first absent id in that order.
 */
package com.gardalix.module_admin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.gardalix.module_admin.R;

public final class ActivityGetPasswBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after the ConstraintLayout cast; getRoot returns this same
   * reference each time.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is looked up and checked like every other child, so removing it from the layout
   * makes bind fail even though it draws nothing.
   */
  @NonNull
  public final Guideline bottomLine;

  @NonNull
  public final EditText editPhoneNumber;

  @NonNull
  public final EditText editYanZM;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final TextView goToLogin;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final TextView noUserText;

  @NonNull
  public final TextView registerText;

  @NonNull
  public final Button startRegister;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final CheckBox tyXY;

  @NonNull
  public final Button verification;

  @NonNull
  public final LinearLayout yzmLinear;

  /**
   * Only bind calls this, and only after all thirteen lookups have succeeded; the field order here
   * matches the argument order in bind's return statement.
   */
  private ActivityGetPasswBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomLine, @NonNull EditText editPhoneNumber,
      @NonNull EditText editYanZM, @NonNull ImageView goBack, @NonNull TextView goToLogin,
      @NonNull EditText newPassword, @NonNull TextView noUserText, @NonNull TextView registerText,
      @NonNull Button startRegister, @NonNull RelativeLayout title, @NonNull CheckBox tyXY,
      @NonNull Button verification, @NonNull LinearLayout yzmLinear) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.editPhoneNumber = editPhoneNumber;
    this.editYanZM = editYanZM;
    this.goBack = goBack;
    this.goToLogin = goToLogin;
    this.newPassword = newPassword;
    this.noUserText = noUserText;
    this.registerText = registerText;
    this.startRegister = startRegister;
    this.title = title;
    this.tyXY = tyXY;
    this.verification = verification;
    this.yzmLinear = yzmLinear;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGetPasswBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attaching; the root then has no layout
    // parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGetPasswBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false is deliberate: the parent only shapes the root's layout parameters, and attaching
    // happens in the next step when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_get_passw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGetPasswBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.bottomLine;
      // bottomLine is checked first, so if it is absent the exception names it even when other ids
      // are missing too.
      Guideline bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.edit_phone_number;
      EditText editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.edit_yan_z_m;
      // As with every lookup, a view with this id but of a class other than EditText throws
      // ClassCastException at this assignment rather than taking the break.
      EditText editYanZM = ViewBindings.findChildViewById(rootView, id);
      if (editYanZM == null) {
        break missingId;
      }

      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.go_to_login;
      TextView goToLogin = ViewBindings.findChildViewById(rootView, id);
      if (goToLogin == null) {
        break missingId;
      }

      id = R.id.new_password;
      EditText newPassword = ViewBindings.findChildViewById(rootView, id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.no_user_text;
      TextView noUserText = ViewBindings.findChildViewById(rootView, id);
      if (noUserText == null) {
        break missingId;
      }

      id = R.id.registerText;
      TextView registerText = ViewBindings.findChildViewById(rootView, id);
      if (registerText == null) {
        break missingId;
      }

      id = R.id.start_register;
      Button startRegister = ViewBindings.findChildViewById(rootView, id);
      if (startRegister == null) {
        break missingId;
      }

      id = R.id.title;
      RelativeLayout title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tyXY;
      CheckBox tyXY = ViewBindings.findChildViewById(rootView, id);
      if (tyXY == null) {
        break missingId;
      }

      id = R.id.verification;
      Button verification = ViewBindings.findChildViewById(rootView, id);
      if (verification == null) {
        break missingId;
      }

      id = R.id.yzm_linear;
      LinearLayout yzmLinear = ViewBindings.findChildViewById(rootView, id);
      if (yzmLinear == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes after all the child lookups, so a layout with a missing
      // child reports that id before any problem with the root's class shows up.
      return new ActivityGetPasswBinding((ConstraintLayout) rootView, bottomLine, editPhoneNumber,
          editYanZM, goBack, goToLogin, newPassword, noUserText, registerText, startRegister, title,
          tyXY, verification, yzmLinear);
    }
    // Reached only through a break; for example, if edit_yan_z_m is absent, id still holds that
    // value and the message ends in id/edit_yan_z_m.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
