/*
 * Binds the activity_login layout to sixteen typed fields under a ConstraintLayout root. The
 * inflate overloads create the tree and hand its root to bind. bind searches the tree once per id
 * in a fixed order and stops at the first absent view. When every lookup succeeds, it passes all
 * the views to the private constructor, so each public field is non-null and fixed for the life of
 * the object. Callers either inflate a new tree or call bind on one that already exists.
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

public final class ActivityLoginBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; it is the same object bind received, cast to
   * ConstraintLayout once all children were found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline bottomLine;

  @NonNull
  public final EditText editPhoneNumber;

  @NonNull
  public final TextView forgetPass;

  @NonNull
  public final ImageView goBack;

  @NonNull
  public final TextView goToRegister;

  @NonNull
  public final TextView noUserText;

  /**
   * noUserText2 and noUserText3 are LinearLayouts while noUserText is a TextView, so swapping the
   * view class behind any of these ids in the layout breaks the cast in bind.
   */
  @NonNull
  public final LinearLayout noUserText2;

  @NonNull
  public final LinearLayout noUserText3;

  @NonNull
  public final EditText passWord;

  @NonNull
  public final LinearLayout passWordLayout;

  @NonNull
  public final ImageView qqLogin;

  @NonNull
  public final Button startLogin;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final CheckBox tyXY;

  @NonNull
  public final TextView tyXYText;

  @NonNull
  public final ImageView weiXinLogin;

  /**
   * Private, so the only way to obtain an instance is through bind, which supplies views that have
   * already been checked for null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline bottomLine,
      @NonNull EditText editPhoneNumber, @NonNull TextView forgetPass, @NonNull ImageView goBack,
      @NonNull TextView goToRegister, @NonNull TextView noUserText,
      @NonNull LinearLayout noUserText2, @NonNull LinearLayout noUserText3,
      @NonNull EditText passWord, @NonNull LinearLayout passWordLayout, @NonNull ImageView qqLogin,
      @NonNull Button startLogin, @NonNull RelativeLayout title, @NonNull CheckBox tyXY,
      @NonNull TextView tyXYText, @NonNull ImageView weiXinLogin) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.editPhoneNumber = editPhoneNumber;
    this.forgetPass = forgetPass;
    this.goBack = goBack;
    this.goToRegister = goToRegister;
    this.noUserText = noUserText;
    this.noUserText2 = noUserText2;
    this.noUserText3 = noUserText3;
    this.passWord = passWord;
    this.passWordLayout = passWordLayout;
    this.qqLogin = qqLogin;
    this.startLogin = startLogin;
    this.title = title;
    this.tyXY = tyXY;
    this.tyXYText = tyXYText;
    this.weiXinLogin = weiXinLogin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the root without container layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only to build layout parameters; attaching is kept separate
    // and done below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Running bind on a fresh tree means a layout that drops one of the sixteen ids fails at
    // inflate time, not at first use of the field.
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; on the first missing one, breaks out with its id.
    int id;
    missingId: {
      id = R.id.bottomLine;
      // Lookups follow the order in this block, and that order decides which id gets reported: if
      // both passWord and qq_login are absent, passWord is checked first, so the exception names
      // only passWord.
      Guideline bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.edit_phone_number;
      // The lookup result is cast to the declared type, so an id that exists on a view of another
      // class throws ClassCastException at this assignment instead of taking the break.
      EditText editPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (editPhoneNumber == null) {
        break missingId;
      }

      id = R.id.forget_pass;
      TextView forgetPass = ViewBindings.findChildViewById(rootView, id);
      if (forgetPass == null) {
        break missingId;
      }

      id = R.id.go_back;
      ImageView goBack = ViewBindings.findChildViewById(rootView, id);
      if (goBack == null) {
        break missingId;
      }

      id = R.id.go_to_register;
      TextView goToRegister = ViewBindings.findChildViewById(rootView, id);
      if (goToRegister == null) {
        break missingId;
      }

      id = R.id.no_user_text;
      TextView noUserText = ViewBindings.findChildViewById(rootView, id);
      if (noUserText == null) {
        break missingId;
      }

      id = R.id.no_user_text2;
      LinearLayout noUserText2 = ViewBindings.findChildViewById(rootView, id);
      if (noUserText2 == null) {
        break missingId;
      }

      id = R.id.no_user_text3;
      LinearLayout noUserText3 = ViewBindings.findChildViewById(rootView, id);
      if (noUserText3 == null) {
        break missingId;
      }

      id = R.id.passWord;
      EditText passWord = ViewBindings.findChildViewById(rootView, id);
      if (passWord == null) {
        break missingId;
      }

      id = R.id.passWord_layout;
      LinearLayout passWordLayout = ViewBindings.findChildViewById(rootView, id);
      if (passWordLayout == null) {
        break missingId;
      }

      id = R.id.qq_login;
      ImageView qqLogin = ViewBindings.findChildViewById(rootView, id);
      if (qqLogin == null) {
        break missingId;
      }

      id = R.id.start_login;
      Button startLogin = ViewBindings.findChildViewById(rootView, id);
      if (startLogin == null) {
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

      id = R.id.tyXYText;
      TextView tyXYText = ViewBindings.findChildViewById(rootView, id);
      if (tyXYText == null) {
        break missingId;
      }

      id = R.id.weiXin_login;
      ImageView weiXinLogin = ViewBindings.findChildViewById(rootView, id);
      if (weiXinLogin == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views; the argument order must match the
      // constructor's parameter order because several parameters share a type.
      return new ActivityLoginBinding((ConstraintLayout) rootView, bottomLine, editPhoneNumber,
          forgetPass, goBack, goToRegister, noUserText, noUserText2, noUserText3, passWord,
          passWordLayout, qqLogin, startLogin, title, tyXY, tyXYText, weiXinLogin);
    }
    // Runs only after a break, with id holding the failed value; for example, a missing
    // weiXin_login gives a message ending in id/weiXin_login.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
