/*
 * Holds typed references to the views of the book_activity_ci_pai_detail layout so callers reach
 * them without their own ID lookups. Both inflate overloads build the tree and end in bind. bind
 * looks up nine required children by ID in a fixed order, binds the included head layout through
 * its own binding, and builds the instance only when all nine are found.
 */
package com.galdevex.poem.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.common.view.ColorTextView;
import com.galdevex.common.view.ExtendTextView;
import com.galdevex.poem.book.R;

public final class BookActivityCiPaiDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out by getRoot; bind casts it to
   * LinearLayout before storing it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding rather than a view: bind passes the head's root view to
   * ComLayoutHeadBinding.bind, and callers reach the head's children through this object.
   */
  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final AppCompatSpinner spDemo;

  @NonNull
  public final AppCompatTextView tvAlias;

  @NonNull
  public final ExtendTextView tvDemoDesc;

  @NonNull
  public final AppCompatTextView tvDemoFeature;

  @NonNull
  public final ExtendTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final ColorTextView tvText;

  @NonNull
  public final AppCompatTextView tvTip;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private BookActivityCiPaiDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ComLayoutHeadBinding layoutHead, @NonNull AppCompatSpinner spDemo,
      @NonNull AppCompatTextView tvAlias, @NonNull ExtendTextView tvDemoDesc,
      @NonNull AppCompatTextView tvDemoFeature, @NonNull ExtendTextView tvDesc,
      @NonNull AppCompatTextView tvName, @NonNull ColorTextView tvText,
      @NonNull AppCompatTextView tvTip) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.spDemo = spDemo;
    this.tvAlias = tvAlias;
    this.tvDemoDesc = tvDemoDesc;
    this.tvDemoFeature = tvDemoFeature;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvText = tvText;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookActivityCiPaiDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookActivityCiPaiDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the new root rather than the parent; the parent,
    // when given, still supplies the root's layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.book_activity_ci_pai_detail, parent, false);
    // parent is dereferenced only here, so a null parent is accepted only with attachToParent
    // false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookActivityCiPaiDetailBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its ID, which is then reported.
    int id;
    missingId: {
      // id is set before each lookup so a break leaves it on the failing ID: if tv_alias is
      // absent, layout_head and sp_demo were found, id holds R.id.tv_alias, and the message names
      // that resource.
      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.sp_demo;
      // findChildViewById is generic, so its result is cast to the declared type at this
      // assignment; a view of another class under this ID throws ClassCastException instead of
      // reaching the null check.
      AppCompatSpinner spDemo = ViewBindings.findChildViewById(rootView, id);
      if (spDemo == null) {
        break missingId;
      }

      id = R.id.tv_alias;
      AppCompatTextView tvAlias = ViewBindings.findChildViewById(rootView, id);
      if (tvAlias == null) {
        break missingId;
      }

      id = R.id.tv_demo_desc;
      ExtendTextView tvDemoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDemoDesc == null) {
        break missingId;
      }

      id = R.id.tv_demo_feature;
      AppCompatTextView tvDemoFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvDemoFeature == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      ExtendTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_text;
      ColorTextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; a root that is not a LinearLayout fails this
      // cast with ClassCastException.
      return new BookActivityCiPaiDetailBinding((LinearLayout) rootView, binding_layoutHead,
          spDemo, tvAlias, tvDemoDesc, tvDemoFeature, tvDesc, tvName, tvText, tvTip);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
