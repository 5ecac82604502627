/*
 * Holds typed references to the views of the mine_activity_account_safe layout, so callers use
 * fields instead of repeated lookups. Callers get an instance from inflate, which builds the view
 * tree and passes it to bind, or they call bind on a tree they already have. bind looks up each
 * required id in a fixed order. It either returns a fully populated instance or throws, naming the
 * first id that was not found. The header is kept as its own ComLayoutHeadBinding rather than as a
 * plain View.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.galdeVex.poem.R;
import com.galdevex.common.databinding.ComLayoutHeadBinding;

public final class MineActivityAccountSafeBinding implements ViewBinding {
  /**
   * Root of the inflated tree; bind casts the view it is given to LinearLayout, so the layout's
   * top element must be one.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the wrapper returned by ComLayoutHeadBinding.bind for the view with id layout_head, not
   * that view itself.
   */
  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final RelativeLayout rlAccount;

  @NonNull
  public final RelativeLayout rlBindPhone;

  @NonNull
  public final RelativeLayout rlBindQq;

  @NonNull
  public final RelativeLayout rlBindWx;

  @NonNull
  public final AppCompatTextView tvDestroyUser;

  @NonNull
  public final AppCompatTextView tvLoginType;

  @NonNull
  public final AppCompatTextView tvPhone;

  @NonNull
  public final AppCompatTextView tvPhoneAction;

  @NonNull
  public final AppCompatTextView tvQq;

  @NonNull
  public final AppCompatTextView tvQqAction;

  @NonNull
  public final AppCompatTextView tvResetPw;

  @NonNull
  public final AppCompatTextView tvWx;

  @NonNull
  public final AppCompatTextView tvWxAction;

  public MineActivityAccountSafeBinding(@NonNull LinearLayout rootView,
      @NonNull ComLayoutHeadBinding layoutHead, @NonNull RelativeLayout rlAccount,
      @NonNull RelativeLayout rlBindPhone, @NonNull RelativeLayout rlBindQq,
      @NonNull RelativeLayout rlBindWx, @NonNull AppCompatTextView tvDestroyUser,
      @NonNull AppCompatTextView tvLoginType, @NonNull AppCompatTextView tvPhone,
      @NonNull AppCompatTextView tvPhoneAction, @NonNull AppCompatTextView tvQq,
      @NonNull AppCompatTextView tvQqAction, @NonNull AppCompatTextView tvResetPw,
      @NonNull AppCompatTextView tvWx, @NonNull AppCompatTextView tvWxAction) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.rlAccount = rlAccount;
    this.rlBindPhone = rlBindPhone;
    this.rlBindQq = rlBindQq;
    this.rlBindWx = rlBindWx;
    this.tvDestroyUser = tvDestroyUser;
    this.tvLoginType = tvLoginType;
    this.tvPhone = tvPhone;
    this.tvPhoneAction = tvPhoneAction;
    this.tvQq = tvQq;
    this.tvQqAction = tvQqAction;
    this.tvResetPw = tvResetPw;
    this.tvWx = tvWx;
    this.tvWxAction = tvWxAction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, even when attachToParent is true. A non-null parent only
    // supplies layout params for the root, and addView attaches it separately, so the value
    // returned is the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.mine_activity_account_safe, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityAccountSafeBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so when a lookup fails and the block is left, id still holds
    // the id of the view that was not found.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the error
    // path; reaching the return means every lookup succeeded.
    missingId: {
      id = R.id.layout_head;
      View layoutHead = rootView.findViewById(id);
      if (layoutHead == null) {
        break missingId;
      }
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.rl_account;
      RelativeLayout rlAccount = rootView.findViewById(id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rl_bind_phone;
      RelativeLayout rlBindPhone = rootView.findViewById(id);
      if (rlBindPhone == null) {
        break missingId;
      }

      // Lookups stop at the first miss. If rl_bind_qq were absent, id would stay at
      // R.id.rl_bind_qq, the lookups from rl_bind_wx onward would not run, and the message would
      // name rl_bind_qq.
      id = R.id.rl_bind_qq;
      RelativeLayout rlBindQq = rootView.findViewById(id);
      if (rlBindQq == null) {
        break missingId;
      }

      id = R.id.rl_bind_wx;
      RelativeLayout rlBindWx = rootView.findViewById(id);
      if (rlBindWx == null) {
        break missingId;
      }

      id = R.id.tv_destroy_user;
      AppCompatTextView tvDestroyUser = rootView.findViewById(id);
      if (tvDestroyUser == null) {
        break missingId;
      }

      id = R.id.tv_login_type;
      AppCompatTextView tvLoginType = rootView.findViewById(id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_action;
      AppCompatTextView tvPhoneAction = rootView.findViewById(id);
      if (tvPhoneAction == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      AppCompatTextView tvQq = rootView.findViewById(id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_qq_action;
      AppCompatTextView tvQqAction = rootView.findViewById(id);
      if (tvQqAction == null) {
        break missingId;
      }

      id = R.id.tv_reset_pw;
      AppCompatTextView tvResetPw = rootView.findViewById(id);
      if (tvResetPw == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      AppCompatTextView tvWx = rootView.findViewById(id);
      if (tvWx == null) {
        break missingId;
      }

      id = R.id.tv_wx_action;
      AppCompatTextView tvWxAction = rootView.findViewById(id);
      if (tvWxAction == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass, so a root that is not a LinearLayout fails here
      // with ClassCastException rather than with the missing-id message.
      return new MineActivityAccountSafeBinding((LinearLayout) rootView, binding_layoutHead,
          rlAccount, rlBindPhone, rlBindQq, rlBindWx, tvDestroyUser, tvLoginType, tvPhone,
          tvPhoneAction, tvQq, tvQqAction, tvResetPw, tvWx, tvWxAction);
    }
    // getResourceName turns the numeric id into its full resource name, so the
    // NullPointerException message says which required view resolved to null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
