/*
 * Binds the core_item_poi_location layout, a RelativeLayout root with two text views and one image
 * view, to typed fields. Both inflate methods and direct binding reach bind, which resolves
 * address, then iv_select, then title. bind returns a binding only when all three are present.
 * Unlike the other item bindings, two of these ids, address and title, carry no prefix, so the
 * field names match the ids exactly.
 */
package com.galdevex.poem.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.work.R;

public final class CoreItemPoiLocationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView address;

  @NonNull
  public final AppCompatImageView ivSelect;

  @NonNull
  public final AppCompatTextView title;

  private CoreItemPoiLocationBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatTextView address, @NonNull AppCompatImageView ivSelect,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.address = address;
    this.ivSelect = ivSelect;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreItemPoiLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreItemPoiLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; addView below does, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.core_item_poi_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreItemPoiLocationBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Lookups stop at the first null, so with iv_select and title both absent only iv_select is
    // reported.
    missingId: {
      id = R.id.address;
      AppCompatTextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.iv_select;
      AppCompatImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // All three views were found by this point; the root must be a RelativeLayout or the cast
      // throws ClassCastException.
      return new CoreItemPoiLocationBinding((RelativeLayout) rootView, address, ivSelect, title);
    }
    // For example, a missing title yields a message ending in package:id/title, taken from
    // getResourceName on the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
