/*
 * Binds mine_activity_bind_email: a button, two text-input fields, a code text view and an
 * included header, all under a LinearLayout root. The header is wrapped in
 * ComLayoutTransparentHeadBinding rather than ComLayoutHeadBinding, so its fields come from that
 * class. inflate builds the tree and passes its root to bind. bind checks each id in turn and then
 * builds the object through the private constructor, or throws naming the first absent view.
 */
package com.galdevex.poem.mine.databinding;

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

import com.galdevex.common.databinding.ComLayoutTransparentHeadBinding;
import com.galdevex.poem.mine.R;
import com.google.android.material.textfield.TextInputEditText;

public final class MineActivityBindEmailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btFinish;

  /**
   * etCode and etEmail share the type TextInputEditText, so the order of the constructor arguments
   * alone decides which field holds which input.
   */
  @NonNull
  public final TextInputEditText etCode;

  @NonNull
  public final TextInputEditText etEmail;

  /**
   * A transparent-header binding; the header's inner views are fields of
   * ComLayoutTransparentHeadBinding.
   */
  @NonNull
  public final ComLayoutTransparentHeadBinding layoutHead;

  @NonNull
  public final AppCompatTextView tvCode;

  private MineActivityBindEmailBinding(@NonNull LinearLayout rootView, @NonNull Button btFinish,
      @NonNull TextInputEditText etCode, @NonNull TextInputEditText etEmail,
      @NonNull ComLayoutTransparentHeadBinding layoutHead, @NonNull AppCompatTextView tvCode) {
    this.rootView = rootView;
    this.btFinish = btFinish;
    this.etCode = etCode;
    this.etEmail = etEmail;
    this.layoutHead = layoutHead;
    this.tvCode = tvCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityBindEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so that the return value is the layout's root; a true attachToParent then
    // adds it to parent, which must not be null.
    View root = inflater.inflate(R.layout.mine_activity_bind_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityBindEmailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Checks run bt_finish, et_code, et_email, layout_head, tv_code. If et_email and tv_code are
      // both absent, the message names et_email.
      id = R.id.bt_finish;
      Button btFinish = ViewBindings.findChildViewById(rootView, id);
      if (btFinish == null) {
        break missingId;
      }

      id = R.id.et_code;
      TextInputEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The header binding is created before tv_code is checked.
      ComLayoutTransparentHeadBinding binding_layoutHead = ComLayoutTransparentHeadBinding.bind(layoutHead);

      id = R.id.tv_code;
      AppCompatTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      // The root must be a LinearLayout. The two edit fields must be passed as etCode then etEmail
      // to match the constructor.
      return new MineActivityBindEmailBinding((LinearLayout) rootView, btFinish, etCode, etEmail,
          binding_layoutHead, tvCode);
    }
    // Uses the id held when the break fired, which is the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
