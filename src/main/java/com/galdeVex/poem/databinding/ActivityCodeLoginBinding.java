/*
 * Binds the activity_code_login layout, which has the most views among these bindings, thirteen
 * children under a RelativeLayout root. They are two TextInputEditText fields and a
 * TextInputLayout, a check box, a Button, three image views, two LinearLayout containers, two text
 * views, and an included transparent header. inflate and bind follow the same path as the other
 * bindings here. The layout is inflated without attaching, added to a parent if asked, and then
 * each id is resolved in turn, throwing on the first one missing.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdeVex.poem.R;
import com.galdevex.common.databinding.ComLayoutTransparentHeadBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityCodeLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btLogin;

  @NonNull
  public final AppCompatCheckBox cbProtocol;

  @NonNull
  public final TextInputEditText etAccount;

  @NonNull
  public final TextInputEditText etCode;

  @NonNull
  public final AppCompatImageView ivPhone;

  @NonNull
  public final AppCompatImageView ivQQ;

  @NonNull
  public final AppCompatImageView ivWeChat;

  @NonNull
  public final ComLayoutTransparentHeadBinding layoutHead;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llThird;

  /**
   * TextInputLayout looked up by its own ti_account id, separately from etAccount. Both must be
   * present in the layout for bind to succeed.
   */
  @NonNull
  public final TextInputLayout tiAccount;

  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final AppCompatTextView tvProtocol;

  private ActivityCodeLoginBinding(@NonNull RelativeLayout rootView, @NonNull Button btLogin,
      @NonNull AppCompatCheckBox cbProtocol, @NonNull TextInputEditText etAccount,
      @NonNull TextInputEditText etCode, @NonNull AppCompatImageView ivPhone,
      @NonNull AppCompatImageView ivQQ, @NonNull AppCompatImageView ivWeChat,
      @NonNull ComLayoutTransparentHeadBinding layoutHead, @NonNull LinearLayout llCode,
      @NonNull LinearLayout llThird, @NonNull TextInputLayout tiAccount,
      @NonNull AppCompatTextView tvCode, @NonNull AppCompatTextView tvProtocol) {
    this.rootView = rootView;
    this.btLogin = btLogin;
    this.cbProtocol = cbProtocol;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.ivPhone = ivPhone;
    this.ivQQ = ivQQ;
    this.ivWeChat = ivWeChat;
    this.layoutHead = layoutHead;
    this.llCode = llCode;
    this.llThird = llThird;
    this.tiAccount = tiAccount;
    this.tvCode = tvCode;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches by hand below, so the view passed to bind is
    // always the layout root. With attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_code_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCodeLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups follow field-name order. With several views missing, the exception names the first
      // in that order; for example, with both et_code and tv_code absent, the message names
      // et_code.
      id = R.id.bt_login;
      Button btLogin = ViewBindings.findChildViewById(rootView, id);
      if (btLogin == null) {
        break missingId;
      }

      id = R.id.cb_protocol;
      AppCompatCheckBox cbProtocol = ViewBindings.findChildViewById(rootView, id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.et_account;
      TextInputEditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_code;
      TextInputEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      AppCompatImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      // This id is spelled ivQQ, not in the snake_case of the ids around it; the lookup uses that
      // exact resource name.
      id = R.id.ivQQ;
      AppCompatImageView ivQQ = ViewBindings.findChildViewById(rootView, id);
      if (ivQQ == null) {
        break missingId;
      }

      id = R.id.iv_we_chat;
      AppCompatImageView ivWeChat = ViewBindings.findChildViewById(rootView, id);
      if (ivWeChat == null) {
        break missingId;
      }

      id = R.id.layout_head;
      // The header include is found as a plain View and wrapped in its own binding before the
      // remaining lookups. It uses the same layout_head id as the header includes in the other
      // bindings here.
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      ComLayoutTransparentHeadBinding binding_layoutHead = ComLayoutTransparentHeadBinding.bind(layoutHead);

      id = R.id.ll_code;
      LinearLayout llCode = ViewBindings.findChildViewById(rootView, id);
      if (llCode == null) {
        break missingId;
      }

      id = R.id.ll_third;
      LinearLayout llThird = ViewBindings.findChildViewById(rootView, id);
      if (llThird == null) {
        break missingId;
      }

      id = R.id.ti_account;
      TextInputLayout tiAccount = ViewBindings.findChildViewById(rootView, id);
      if (tiAccount == null) {
        break missingId;
      }

      id = R.id.tv_code;
      AppCompatTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      AppCompatTextView tvProtocol = ViewBindings.findChildViewById(rootView, id);
      if (tvProtocol == null) {
        break missingId;
      }

      // All thirteen children were found. The root is cast to RelativeLayout to match getRoot, so
      // a different root type throws ClassCastException.
      return new ActivityCodeLoginBinding((RelativeLayout) rootView, btLogin, cbProtocol, etAccount,
          etCode, ivPhone, ivQQ, ivWeChat, binding_layoutHead, llCode, llThird, tiAccount, tvCode,
          tvProtocol);
    }
    // Shared exit for all thirteen lookups. id still holds the failing lookup's id, so the message
    // names exactly that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
