/*
 * Binds the views of the verify_activity_login layout into typed fields. inflate builds the view
 * tree from that layout and passes its root to bind. bind looks up each required child by id and
 * only then builds the holder, and getRoot returns the top RelativeLayout. Because the constructor
 * is private, instances come only from bind, so every public field is set once and is non-null. A
 * missing child stops bind with an exception naming that child's resource id.
 */
package com.galdevex.poem.verify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.verify.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class VerifyActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final TextInputEditText etAccount;

  @NonNull
  public final TextInputEditText etPassword;

  @NonNull
  public final FrameLayout flPs;

  @NonNull
  public final AppCompatImageView ivPwEye;

  @NonNull
  public final TextInputLayout tiAccount;

  @NonNull
  public final AppCompatTextView tip;

  private VerifyActivityLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btLogin,
      @NonNull TextInputEditText etAccount, @NonNull TextInputEditText etPassword,
      @NonNull FrameLayout flPs, @NonNull AppCompatImageView ivPwEye,
      @NonNull TextInputLayout tiAccount, @NonNull AppCompatTextView tip) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.etAccount = etAccount;
    this.etPassword = etPassword;
    this.flPs = flPs;
    this.ivPwEye = ivPwEye;
    this.tiAccount = tiAccount;
    this.tip = tip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not added
    // to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container, while false keeps
    // it from attaching. With attaching, the inflater would return the parent instead, and bind
    // would then search the wrong view. The root is added below only when the caller asks.
    View root = inflater.inflate(R.layout.verify_activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyActivityLoginBinding bind(@NonNull View rootView) {
    // Any missing child view leaves the block with its id and ends in the exception below.
    int id;
    missingId: {
      // Lookups run in a fixed order and id always holds the id being looked up, so after a break
      // it names the first missing view.
      id = R.id.bt_login;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.et_account;
      TextInputEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_password;
      TextInputEditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.fl_ps;
      FrameLayout flPs = ViewBindings.findChildViewById(rootView, id);
      if (flPs == null) {
        break missingId;
      }

      id = R.id.iv_pw_eye;
      AppCompatImageView ivPwEye = ViewBindings.findChildViewById(rootView, id);
      if (ivPwEye == null) {
        break missingId;
      }

      id = R.id.ti_account;
      TextInputLayout tiAccount = ViewBindings.findChildViewById(rootView, id);
      if (tiAccount == null) {
        break missingId;
      }

      id = R.id.tip;
      AppCompatTextView tip = ViewBindings.findChildViewById(rootView, id);
      if (tip == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; a root of another type fails
      // here with a ClassCastException.
      return new VerifyActivityLoginBinding((RelativeLayout) rootView, btLogin, etAccount,
          etPassword, flPs, ivPwEye, tiAccount, tip);
    }
    // Turns the numeric id left from the block into its readable resource name, so a missing
    // password field is reported by its et_password name rather than by a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
