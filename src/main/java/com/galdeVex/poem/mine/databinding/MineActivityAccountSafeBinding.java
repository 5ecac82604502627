/*
 * Binds the mine_activity_account_safe layout: a LinearLayout root holding the shared header, four
 * RelativeLayout rows and nine text views, all kept in final fields. inflate creates the tree and
 * hands its root to bind. bind looks up the fourteen children in a fixed order and wraps the
 * header view in ComLayoutHeadBinding. Only after every lookup has passed its null check does it
 * call the private constructor, so a returned instance carries every view. A failed lookup ends in
 * a NullPointerException that names the resource.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.poem.mine.R;

public final class MineActivityAccountSafeBinding implements ViewBinding {
  /**
   * Returned by getRoot with the narrowed LinearLayout type; bind casts the root it is given to
   * this type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding, not a view; the header's inner views are fields of this object.
   */
  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  /**
   * The four row containers are bound separately from the text views. Each text view is found by
   * its own id under the root, whether or not it sits inside one of these rows.
   */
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

  private MineActivityAccountSafeBinding(@NonNull LinearLayout rootView,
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
    // Convenience form with no parent, for a screen that sets getRoot() as its content directly.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityAccountSafeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the new root rather than parent, which bind needs. Any
    // attaching is done just below, and only on request.
    View root = inflater.inflate(R.layout.mine_activity_account_safe, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityAccountSafeBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // The header is checked first, so if both it and a row are missing, the message names
      // layout_head.
      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The nested binding is built as soon as the header view is found, before any row or text
      // view is checked.
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.rl_account;
      RelativeLayout rlAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlAccount == null) {
        break missingId;
      }

      id = R.id.rl_bind_phone;
      RelativeLayout rlBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlBindPhone == null) {
        break missingId;
      }

      id = R.id.rl_bind_qq;
      RelativeLayout rlBindQq = ViewBindings.findChildViewById(rootView, id);
      if (rlBindQq == null) {
        break missingId;
      }

      id = R.id.rl_bind_wx;
      RelativeLayout rlBindWx = ViewBindings.findChildViewById(rootView, id);
      if (rlBindWx == null) {
        break missingId;
      }

      id = R.id.tv_destroy_user;
      AppCompatTextView tvDestroyUser = ViewBindings.findChildViewById(rootView, id);
      if (tvDestroyUser == null) {
        break missingId;
      }

      id = R.id.tv_login_type;
      AppCompatTextView tvLoginType = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginType == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      AppCompatTextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone_action;
      AppCompatTextView tvPhoneAction = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneAction == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      AppCompatTextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_qq_action;
      AppCompatTextView tvQqAction = ViewBindings.findChildViewById(rootView, id);
      if (tvQqAction == null) {
        break missingId;
      }

      id = R.id.tv_reset_pw;
      AppCompatTextView tvResetPw = ViewBindings.findChildViewById(rootView, id);
      if (tvResetPw == null) {
        break missingId;
      }

      id = R.id.tv_wx;
      AppCompatTextView tvWx = ViewBindings.findChildViewById(rootView, id);
      if (tvWx == null) {
        break missingId;
      }

      id = R.id.tv_wx_action;
      AppCompatTextView tvWxAction = ViewBindings.findChildViewById(rootView, id);
      if (tvWxAction == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Nine of them share the type
      // AppCompatTextView, so a swapped pair would still compile but would put the wrong view in a
      // field.
      return new MineActivityAccountSafeBinding((LinearLayout) rootView, binding_layoutHead,
          rlAccount, rlBindPhone, rlBindQq, rlBindWx, tvDestroyUser, tvLoginType, tvPhone,
          tvPhoneAction, tvQq, tvQqAction, tvResetPw, tvWx, tvWxAction);
    }
    // id is the last value assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
