/*
 * Binds the activity_change_pw layout: two TextInputEditText fields, an image view for each field,
 * a finish Button, and an included transparent header, all under a LinearLayout root. inflate
 * builds the tree and hands it to bind. bind resolves six children in field-name order and wraps
 * the header include in its own ComLayoutTransparentHeadBinding. It returns a binding whose root
 * is cast to LinearLayout, or throws at the first id it cannot find.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdeVex.poem.R;
import com.galdevex.common.databinding.ComLayoutTransparentHeadBinding;
import com.google.android.material.textfield.TextInputEditText;

public final class ActivityChangePwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btFinish;

  @NonNull
  public final TextInputEditText etSetPw;

  @NonNull
  public final TextInputEditText etSurePw;

  @NonNull
  public final AppCompatImageView ivSetEye;

  @NonNull
  public final AppCompatImageView ivSureEye;

  /**
   * Nested binding for the included header, so the header's child views are reached through
   * layoutHead, not as fields of this class.
   */
  @NonNull
  public final ComLayoutTransparentHeadBinding layoutHead;

  private ActivityChangePwBinding(@NonNull LinearLayout rootView, @NonNull Button btFinish,
      @NonNull TextInputEditText etSetPw, @NonNull TextInputEditText etSurePw,
      @NonNull AppCompatImageView ivSetEye, @NonNull AppCompatImageView ivSureEye,
      @NonNull ComLayoutTransparentHeadBinding layoutHead) {
    this.rootView = rootView;
    this.btFinish = btFinish;
    this.etSetPw = etSetPw;
    this.etSurePw = etSurePw;
    this.ivSetEye = ivSetEye;
    this.ivSureEye = ivSureEye;
    this.layoutHead = layoutHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and attaches by hand afterwards, so bind sees the layout root.
    // With attachToParent true, a null parent makes addView throw a NullPointerException.
    View root = inflater.inflate(R.layout.activity_change_pw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePwBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run in field-name order. When several views are missing, the exception names the
      // first one in that order; for example, with both et_sure_pw and iv_sure_eye absent, the
      // message names et_sure_pw.
      id = R.id.bt_finish;
      Button btFinish = ViewBindings.findChildViewById(rootView, id);
      if (btFinish == null) {
        break missingId;
      }

      id = R.id.et_set_pw;
      TextInputEditText etSetPw = ViewBindings.findChildViewById(rootView, id);
      if (etSetPw == null) {
        break missingId;
      }

      id = R.id.et_sure_pw;
      TextInputEditText etSurePw = ViewBindings.findChildViewById(rootView, id);
      if (etSurePw == null) {
        break missingId;
      }

      id = R.id.iv_set_eye;
      AppCompatImageView ivSetEye = ViewBindings.findChildViewById(rootView, id);
      if (ivSetEye == null) {
        break missingId;
      }

      id = R.id.iv_sure_eye;
      AppCompatImageView ivSureEye = ViewBindings.findChildViewById(rootView, id);
      if (ivSureEye == null) {
        break missingId;
      }

      id = R.id.layout_head;
      // The include is first found as a plain View by its layout_head id.
      // ComLayoutTransparentHeadBinding.bind then resolves the header's own children from it.
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      ComLayoutTransparentHeadBinding binding_layoutHead = ComLayoutTransparentHeadBinding.bind(layoutHead);

      // Only reached once all six lookups succeeded; the cast requires the layout root to be a
      // LinearLayout.
      return new ActivityChangePwBinding((LinearLayout) rootView, btFinish, etSetPw, etSurePw,
          ivSetEye, ivSureEye, binding_layoutHead);
    }
    // id holds the first missing view's id, and getResourceName turns it into the readable
    // resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
