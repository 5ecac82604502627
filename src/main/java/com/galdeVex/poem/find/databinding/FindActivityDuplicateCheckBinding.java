/*
 * Binds the find_activity_duplicate_check layout to typed fields. inflate builds the view tree and
 * passes it to bind. bind resolves twelve views below the root in a fixed order, wraps the
 * included header in its own binding and hands everything to the private constructor. The
 * resulting object exposes each view as a final field, with getRoot giving the LinearLayout at the
 * top of the tree. A missing view ends bind with a NullPointerException naming it.
 */
package com.galdevex.poem.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.poem.find.R;

public final class FindActivityDuplicateCheckBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView aRecyclerView;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatImageView ivAState;

  @NonNull
  public final AppCompatImageView ivWState;

  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final LinearLayout llA;

  @NonNull
  public final LinearLayout llW;

  /**
   * The group and the three radio buttons below are each looked up by their own id in bind, so a
   * missing button is reported even when the group exists.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatRadioButton rbAll;

  @NonNull
  public final AppCompatRadioButton rbPoem;

  @NonNull
  public final AppCompatRadioButton rbWork;

  @NonNull
  public final RecyclerView wRecyclerView;

  /**
   * Private and only called from bind after all twelve lookups succeed, so no field is ever null.
   */
  private FindActivityDuplicateCheckBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView aRecyclerView, @NonNull AppCompatEditText etContent,
      @NonNull AppCompatImageView ivAState, @NonNull AppCompatImageView ivWState,
      @NonNull ComLayoutHeadBinding layoutHead, @NonNull LinearLayout llA,
      @NonNull LinearLayout llW, @NonNull RadioGroup radioGroup,
      @NonNull AppCompatRadioButton rbAll, @NonNull AppCompatRadioButton rbPoem,
      @NonNull AppCompatRadioButton rbWork, @NonNull RecyclerView wRecyclerView) {
    this.rootView = rootView;
    this.aRecyclerView = aRecyclerView;
    this.etContent = etContent;
    this.ivAState = ivAState;
    this.ivWState = ivWState;
    this.layoutHead = layoutHead;
    this.llA = llA;
    this.llW = llW;
    this.radioGroup = radioGroup;
    this.rbAll = rbAll;
    this.rbPoem = rbPoem;
    this.rbWork = rbWork;
    this.wRecyclerView = wRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindActivityDuplicateCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not taken from any container and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindActivityDuplicateCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets it shape the root's layout params. The separate
    // addView below does the attaching and needs parent to be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.find_activity_duplicate_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindActivityDuplicateCheckBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error below, reporting its id.
    int id;
    missingId: {
      // Lookups run in field order; the first null ends the block, so later ids are never searched
      // and only that first id is reported.
      id = R.id.a_recyclerView;
      RecyclerView aRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (aRecyclerView == null) {
        break missingId;
      }

      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.iv_a_state;
      AppCompatImageView ivAState = ViewBindings.findChildViewById(rootView, id);
      if (ivAState == null) {
        break missingId;
      }

      id = R.id.iv_w_state;
      AppCompatImageView ivWState = ViewBindings.findChildViewById(rootView, id);
      if (ivWState == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The header view found above is handed to ComLayoutHeadBinding.bind, so its inner views are
      // reached through layoutHead.
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.ll_a;
      LinearLayout llA = ViewBindings.findChildViewById(rootView, id);
      if (llA == null) {
        break missingId;
      }

      id = R.id.ll_w;
      LinearLayout llW = ViewBindings.findChildViewById(rootView, id);
      if (llW == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_all;
      AppCompatRadioButton rbAll = ViewBindings.findChildViewById(rootView, id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_poem;
      AppCompatRadioButton rbPoem = ViewBindings.findChildViewById(rootView, id);
      if (rbPoem == null) {
        break missingId;
      }

      id = R.id.rb_work;
      AppCompatRadioButton rbWork = ViewBindings.findChildViewById(rootView, id);
      if (rbWork == null) {
        break missingId;
      }

      id = R.id.w_recyclerView;
      RecyclerView wRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (wRecyclerView == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast needs the layout root to be a
      // LinearLayout.
      return new FindActivityDuplicateCheckBinding((LinearLayout) rootView, aRecyclerView, etContent,
          ivAState, ivWState, binding_layoutHead, llA, llW, radioGroup, rbAll, rbPoem, rbWork,
          wRecyclerView);
    }
    // Turns the int id left by the failed step into its resource name; if only w_recyclerView were
    // missing, the message would end in a name of the form package:id/w_recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
