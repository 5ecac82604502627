/*
 * Gives typed access to the views of the com_item_work_couplets_content layout: a LinearLayout
 * root with ivPic and the text views tvDownContent, tvHP and tvUpContent. Its fields and lookup
 * order match the com_item_type_work_couplets_content binding, but it inflates its own layout
 * resource, so changes to one layout are not reflected in the other binding. An instance is built
 * only by bind, which the inflate overloads reach after inflating. bind throws at the first child
 * ID it cannot find.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;

public final class ComItemWorkCoupletsContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final AppCompatTextView tvDownContent;

  @NonNull
  public final AppCompatTextView tvHP;

  @NonNull
  public final AppCompatTextView tvUpContent;

  private ComItemWorkCoupletsContentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivPic, @NonNull AppCompatTextView tvDownContent,
      @NonNull AppCompatTextView tvHP, @NonNull AppCompatTextView tvUpContent) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvDownContent = tvDownContent;
    this.tvHP = tvHP;
    this.tvUpContent = tvUpContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComItemWorkCoupletsContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes have no container to produce layout
    // parameters, and the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComItemWorkCoupletsContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.com_item_work_couplets_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComItemWorkCoupletsContentBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.iv_pic;
      AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tv_down_content;
      AppCompatTextView tvDownContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDownContent == null) {
        break missingId;
      }

      id = R.id.tv_h_p;
      AppCompatTextView tvHP = ViewBindings.findChildViewById(rootView, id);
      if (tvHP == null) {
        break missingId;
      }

      id = R.id.tv_up_content;
      AppCompatTextView tvUpContent = ViewBindings.findChildViewById(rootView, id);
      if (tvUpContent == null) {
        break missingId;
      }

      // Reached only when all four lookups returned views. A root that is not a LinearLayout fails
      // the cast here.
      return new ComItemWorkCoupletsContentBinding((LinearLayout) rootView, ivPic, tvDownContent,
          tvHP, tvUpContent);
    }
    // Example: with only tv_up_content missing, the first three lookups pass, id is left at
    // R.id.tv_up_content, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
