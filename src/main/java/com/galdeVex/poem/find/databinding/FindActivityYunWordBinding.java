/*
 * Gives typed access to the find_activity_yun_word layout: its LinearLayout root, an edit field,
 * back and delete icons, two text views, nested containers and the included stub holder. Callers
 * get an instance from inflate, which builds the tree and delegates to bind, or call bind directly
 * on an existing tree. bind resolves each ID in a fixed order and constructs the binding only when
 * every view is present.
 */
package com.galdevex.poem.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComViewStubHolderBinding;
import com.galdevex.poem.find.R;

public final class FindActivityYunWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etKey;

  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final AppCompatImageView ivDelete;

  /**
   * Binding of the included stub holder, not the included root view itself.
   */
  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  @NonNull
  public final LinearLayout llContain;

  @NonNull
  public final LinearLayout llView;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final AppCompatTextView tvKey;

  @NonNull
  public final AppCompatTextView tvSearch;

  /**
   * Only bind calls this, so every argument has been checked for null before it is assigned.
   */
  private FindActivityYunWordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etKey, @NonNull AppCompatImageButton ivBack,
      @NonNull AppCompatImageView ivDelete, @NonNull ComViewStubHolderBinding layoutViewStub,
      @NonNull LinearLayout llContain, @NonNull LinearLayout llView,
      @NonNull RelativeLayout topLayout, @NonNull AppCompatTextView tvKey,
      @NonNull AppCompatTextView tvSearch) {
    this.rootView = rootView;
    this.etKey = etKey;
    this.ivBack = ivBack;
    this.ivDelete = ivDelete;
    this.layoutViewStub = layoutViewStub;
    this.llContain = llContain;
    this.llView = llView;
    this.topLayout = topLayout;
    this.tvKey = tvKey;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params come from the layout alone and the
   * result is not attached anywhere.
   */
  @NonNull
  public static FindActivityYunWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindActivityYunWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false gives the root correct layout params from
    // parent. It also keeps inflate returning the layout root, which bind requires.
    View root = inflater.inflate(R.layout.find_activity_yun_word, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindActivityYunWordBinding bind(@NonNull View rootView) {
    int id;
    // On any break, id still holds the ID that failed. For example, if iv_delete is missing, the
    // lookups for et_key and iv_back succeed and the message names iv_delete.
    missingId: {
      id = R.id.et_key;
      AppCompatEditText etKey = ViewBindings.findChildViewById(rootView, id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.layout_view_stub;
      View layoutViewStub = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewStub == null) {
        break missingId;
      }
      // Wrapped right after the lookup, so an error inside ComViewStubHolderBinding.bind surfaces
      // before ll_contain is checked.
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

      id = R.id.ll_contain;
      LinearLayout llContain = ViewBindings.findChildViewById(rootView, id);
      if (llContain == null) {
        break missingId;
      }

      id = R.id.ll_view;
      LinearLayout llView = ViewBindings.findChildViewById(rootView, id);
      if (llView == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.tv_key;
      AppCompatTextView tvKey = ViewBindings.findChildViewById(rootView, id);
      if (tvKey == null) {
        break missingId;
      }

      id = R.id.tv_search;
      AppCompatTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; a wrong root type raises ClassCastException, not the
      // missing-ID message.
      return new FindActivityYunWordBinding((LinearLayout) rootView, etKey, ivBack, ivDelete,
          binding_layoutViewStub, llContain, llView, topLayout, tvKey, tvSearch);
    }
    // The message is built only on failure; getResourceName converts the numeric ID back into its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
