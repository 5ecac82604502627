/*
 * Binds the activity_verify layout: a LinearLayout root holding a next-step button, account and
 * code input fields with the account field's TextInputLayout, two text views and an included
 * header layout. inflate creates the view tree from the layout and passes the root to bind, and
 * bind can also be called on an existing root. Lookups run one ID at a time in field order, and
 * the first missing ID stops the search and is reported, so a returned binding never has a null
 * field. The header is exposed as its own nested binding rather than as a raw view.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdeVex.poem.R;
import com.galdevex.common.databinding.ComLayoutTransparentHeadBinding;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityVerifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btNextStep;

  @NonNull
  public final TextInputEditText etAccount;

  @NonNull
  public final TextInputEditText etCode;

  @NonNull
  public final ComLayoutTransparentHeadBinding layoutHead;

  @NonNull
  public final TextInputLayout tiAccount;

  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final AppCompatTextView tvVPhone;

  private ActivityVerifyBinding(@NonNull LinearLayout rootView, @NonNull Button btNextStep,
      @NonNull TextInputEditText etAccount, @NonNull TextInputEditText etCode,
      @NonNull ComLayoutTransparentHeadBinding layoutHead, @NonNull TextInputLayout tiAccount,
      @NonNull AppCompatTextView tvCode, @NonNull AppCompatTextView tvVPhone) {
    this.rootView = rootView;
    this.btNextStep = btNextStep;
    this.etAccount = etAccount;
    this.etCode = etCode;
    this.layoutHead = layoutHead;
    this.tiAccount = tiAccount;
    this.tvCode = tvCode;
    this.tvVPhone = tvVPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; addView below appends it to parent's children
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    missingId: {
      id = R.id.bt_next_step;
      Button btNextStep = ViewBindings.findChildViewById(rootView, id);
      if (btNextStep == null) {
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

      id = R.id.layout_head;
      // The header is fetched as a plain View because its field holds a binding, not a view;
      // ComLayoutTransparentHeadBinding.bind then wraps it, so callers reach the header's own
      // children through layoutHead.
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      ComLayoutTransparentHeadBinding binding_layoutHead = ComLayoutTransparentHeadBinding.bind(layoutHead);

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

      id = R.id.tv_v_phone;
      AppCompatTextView tvVPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvVPhone == null) {
        break missingId;
      }

      return new ActivityVerifyBinding((LinearLayout) rootView, btNextStep, etAccount, etCode,
          binding_layoutHead, tiAccount, tvCode, tvVPhone);
    }
    // getResourceName turns the numeric ID into its full package:id/name form, so if et_code is
    // missing but bt_next_step and et_account exist, the message ends with "id/et_code" and the
    // IDs after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
