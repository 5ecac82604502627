/*
 * Holds typed references to the views of the find_activity_splicing_poem layout so callers avoid
 * repeated ID lookups. Either inflate overload creates the view tree and passes its root to bind.
 * bind finds each required child by ID, wraps the included header in its own ComLayoutHeadBinding
 * and hands everything to the private constructor. All view fields are final and set once, so a
 * binding reflects only the tree it was bound to, and a new tree needs a new call to bind. A
 * missing child stops binding with a NullPointerException that names the absent ID.
 */
package com.galdevex.poem.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.poem.find.R;

public final class FindActivitySplicingPoemBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed only through getRoot to satisfy the
   * ViewBinding contract.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btStartCreate;

  @NonNull
  public final AppCompatEditText etKey;

  /**
   * The included header is held as its binding, not as a raw View, so its children are reached
   * through that binding's own fields.
   */
  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final RelativeLayout llResult;

  @NonNull
  public final AppCompatRadioButton rbHeaderSite;

  @NonNull
  public final AppCompatRadioButton rbQiYan;

  @NonNull
  public final AppCompatRadioButton rbRandomSite;

  @NonNull
  public final AppCompatRadioButton rbRandomYan;

  @NonNull
  public final AppCompatRadioButton rbTailSite;

  @NonNull
  public final AppCompatRadioButton rbWuYan;

  @NonNull
  public final RadioGroup rgStyle;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final AppCompatTextView tv1;

  @NonNull
  public final AppCompatTextView tvResult;

  /**
   * Private so that bind is the only way to get an instance, which means every argument here was
   * already found non-null.
   */
  private FindActivitySplicingPoemBinding(@NonNull LinearLayout rootView,
      @NonNull Button btStartCreate, @NonNull AppCompatEditText etKey,
      @NonNull ComLayoutHeadBinding layoutHead, @NonNull RelativeLayout llResult,
      @NonNull AppCompatRadioButton rbHeaderSite, @NonNull AppCompatRadioButton rbQiYan,
      @NonNull AppCompatRadioButton rbRandomSite, @NonNull AppCompatRadioButton rbRandomYan,
      @NonNull AppCompatRadioButton rbTailSite, @NonNull AppCompatRadioButton rbWuYan,
      @NonNull RadioGroup rgStyle, @NonNull RadioGroup rgType, @NonNull AppCompatTextView tv1,
      @NonNull AppCompatTextView tvResult) {
    this.rootView = rootView;
    this.btStartCreate = btStartCreate;
    this.etKey = etKey;
    this.layoutHead = layoutHead;
    this.llResult = llResult;
    this.rbHeaderSite = rbHeaderSite;
    this.rbQiYan = rbQiYan;
    this.rbRandomSite = rbRandomSite;
    this.rbRandomYan = rbRandomYan;
    this.rbTailSite = rbTailSite;
    this.rbWuYan = rbWuYan;
    this.rgStyle = rgStyle;
    this.rgType = rgType;
    this.tv1 = tv1;
    this.tvResult = tvResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FindActivitySplicingPoemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindActivitySplicingPoemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and parent only supplies layout params. Attaching is done
    // explicitly below, so bind always receives the inflated layout root rather than the parent,
    // which inflate would return when attaching.
    View root = inflater.inflate(R.layout.find_activity_splicing_poem, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindActivitySplicingPoemBinding bind(@NonNull View rootView) {
    // id always holds the ID most recently looked up, so after a break it names the first view
    // that was not found. For example, if et_key is absent, bt_start_create succeeds, id becomes
    // R.id.et_key and the exception reports that name.
    int id;
    missingId: {
      id = R.id.bt_start_create;
      Button btStartCreate = ViewBindings.findChildViewById(rootView, id);
      if (btStartCreate == null) {
        break missingId;
      }

      id = R.id.et_key;
      AppCompatEditText etKey = ViewBindings.findChildViewById(rootView, id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The included layout is found as a plain View and then bound through ComLayoutHeadBinding.
      // That bind does its own lookups and can fail with its own exception before the remaining
      // IDs here are checked.
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.ll_result;
      RelativeLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.rb_header_site;
      AppCompatRadioButton rbHeaderSite = ViewBindings.findChildViewById(rootView, id);
      if (rbHeaderSite == null) {
        break missingId;
      }

      id = R.id.rb_qi_yan;
      AppCompatRadioButton rbQiYan = ViewBindings.findChildViewById(rootView, id);
      if (rbQiYan == null) {
        break missingId;
      }

      id = R.id.rb_random_site;
      AppCompatRadioButton rbRandomSite = ViewBindings.findChildViewById(rootView, id);
      if (rbRandomSite == null) {
        break missingId;
      }

      id = R.id.rb_random_yan;
      AppCompatRadioButton rbRandomYan = ViewBindings.findChildViewById(rootView, id);
      if (rbRandomYan == null) {
        break missingId;
      }

      id = R.id.rb_tail_site;
      AppCompatRadioButton rbTailSite = ViewBindings.findChildViewById(rootView, id);
      if (rbTailSite == null) {
        break missingId;
      }

      id = R.id.rb_wu_yan;
      AppCompatRadioButton rbWuYan = ViewBindings.findChildViewById(rootView, id);
      if (rbWuYan == null) {
        break missingId;
      }

      id = R.id.rg_style;
      RadioGroup rgStyle = ViewBindings.findChildViewById(rootView, id);
      if (rgStyle == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = ViewBindings.findChildViewById(rootView, id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.tv1;
      AppCompatTextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_result;
      AppCompatTextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Binding a view of another type
      // throws ClassCastException here, after all lookups have succeeded.
      return new FindActivitySplicingPoemBinding((LinearLayout) rootView, btStartCreate, etKey,
          binding_layoutHead, llResult, rbHeaderSite, rbQiYan, rbRandomSite, rbRandomYan,
          rbTailSite, rbWuYan, rgStyle, rgType, tv1, tvResult);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
