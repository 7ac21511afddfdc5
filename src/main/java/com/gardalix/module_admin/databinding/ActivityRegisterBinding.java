/*
 * Wraps the views of the activity_register layout in one object, so callers reach each widget
 * through a typed final field instead of repeated lookups. Either inflate overload creates the
 * view tree and hands it to bind, which finds thirteen descendants by id, casts the root to
 * ConstraintLayout and builds the binding. bind can also be called directly on a tree that already
 * exists. The private constructor sets every field once, so a binding stays tied to the tree it
 * was built from.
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

public final class ActivityRegisterBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than the plain View that the ViewBinding interface declares.
   */
  @NonNull
  private final ConstraintLayout rootView;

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
   * Only bind calls this, and only after every lookup has returned non-null, so each field is
   * non-null for the life of the object.
   */
  private ActivityRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline bottomLine, @NonNull EditText editPhoneNumber,
      @NonNull EditText editYanZM, @NonNull ImageView goBack, @NonNull TextView goToLogin,
      @NonNull EditText newPassword, @NonNull TextView noUserText,
      @NonNull TextView registerText, @NonNull Button startRegister,
      @NonNull RelativeLayout title, @NonNull CheckBox tyXY, @NonNull Button verification,
      @NonNull LinearLayout yzmLinear) {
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

  /**
   * Inflates with no parent, so the inflater does not apply the layout params declared on the XML
   * root; use the three-argument form when a container is known.
   */
  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false and passes parent only so the inflater can build
    // matching layout params; attaching by hand keeps the returned view the layout's own root,
    // which bind casts.
    View root = inflater.inflate(R.layout.activity_register, parent, false);
    // attachToParent true with a null parent fails with NullPointerException at addView, so the
    // two arguments must agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup's type comes from its local variable, so a view that has the right id but an
   * incompatible widget class fails with ClassCastException on that line, before the null check.
   */
  @NonNull
  public static ActivityRegisterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run in a fixed order and stop at the first miss. If edit_yan_z_m is absent,
    // bottomLine and edit_phone_number are found, the third lookup returns null, and the break
    // leaves id holding R.id.edit_yan_z_m. Only that name is reported, even if later views are
    // missing too.
    missingId: {
      id = R.id.bottomLine;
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

      // Reached only when all thirteen lookups succeeded; the cast then fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new ActivityRegisterBinding((ConstraintLayout) rootView, bottomLine, editPhoneNumber,
          editYanZM, goBack, goToLogin, newPassword, noUserText, registerText, startRegister,
          title, tyXY, verification, yzmLinear);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the view instead of showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
