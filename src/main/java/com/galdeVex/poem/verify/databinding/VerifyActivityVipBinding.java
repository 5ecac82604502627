/*
 * Holds typed references to the views of the verify_activity_vip layout, whose root is a
 * LinearLayout. inflate turns the layout into views and passes the root to bind. bind looks up
 * each required child by id and wraps the header subtree in ComLayoutHeadBinding. It builds an
 * instance only when every lookup succeeds, and otherwise throws naming the first missing id. The
 * fields are final and set once by the private constructor, so any instance comes from bind.
 */
package com.galdevex.poem.verify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.poem.verify.R;

public final class VerifyActivityVipBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it is given to LinearLayout, so a root of another
   * type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btSure;

  /**
   * Exposed as a nested binding rather than a bare view, so the header's own children are reached
   * through it.
   */
  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final AppCompatRadioButton rb1;

  @NonNull
  public final AppCompatRadioButton rb2;

  @NonNull
  public final AppCompatRadioButton rb3;

  @NonNull
  public final AppCompatRadioButton rbCustom;

  @NonNull
  public final RadioGroup rgDate;

  @NonNull
  public final AppCompatSpinner spType;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvUser;

  private VerifyActivityVipBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btSure,
      @NonNull ComLayoutHeadBinding layoutHead, @NonNull AppCompatRadioButton rb1,
      @NonNull AppCompatRadioButton rb2, @NonNull AppCompatRadioButton rb3,
      @NonNull AppCompatRadioButton rbCustom, @NonNull RadioGroup rgDate,
      @NonNull AppCompatSpinner spType, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvUser) {
    this.rootView = rootView;
    this.btSure = btSure;
    this.layoutHead = layoutHead;
    this.rb1 = rb1;
    this.rb2 = rb2;
    this.rb3 = rb3;
    this.rbCustom = rbCustom;
    this.rgDate = rgDate;
    this.spType = spType;
    this.tvDate = tvDate;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's XML layout params are not applied and the view is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater: with true it would return parent instead of the layout
    // root, and bind would search the wrong view. A non-null parent still supplies layout params.
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.verify_activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyActivityVipBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the earliest,
      // bt_sure before layout_head and so on.
      id = R.id.bt_sure;
      AppCompatButton btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The header is found as a plain View and handed to ComLayoutHeadBinding.bind, which binds
      // its children from that subtree.
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.rb_1;
      AppCompatRadioButton rb1 = ViewBindings.findChildViewById(rootView, id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_2;
      AppCompatRadioButton rb2 = ViewBindings.findChildViewById(rootView, id);
      if (rb2 == null) {
        break missingId;
      }

      id = R.id.rb_3;
      AppCompatRadioButton rb3 = ViewBindings.findChildViewById(rootView, id);
      if (rb3 == null) {
        break missingId;
      }

      id = R.id.rb_custom;
      AppCompatRadioButton rbCustom = ViewBindings.findChildViewById(rootView, id);
      if (rbCustom == null) {
        break missingId;
      }

      id = R.id.rg_date;
      RadioGroup rgDate = ViewBindings.findChildViewById(rootView, id);
      if (rgDate == null) {
        break missingId;
      }

      id = R.id.sp_type;
      AppCompatSpinner spType = ViewBindings.findChildViewById(rootView, id);
      if (spType == null) {
        break missingId;
      }

      id = R.id.tv_date;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_user;
      AppCompatTextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      return new VerifyActivityVipBinding((LinearLayout) rootView, btSure, binding_layoutHead, rb1,
          rb2, rb3, rbCustom, rgDate, spType, tvDate, tvUser);
    }
    // getResourceName turns the numeric id into its full package:type/name string, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
