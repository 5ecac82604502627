/*
 * Holds typed references to a small row: a RelativeLayout root with a text view and two further
 * views, v1 and v2. inflate creates the row and passes it to bind. bind looks up tv_msg, then v1,
 * then v2, and throws naming the first id it cannot find.
 */
package com.galdevex.poem.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.im.R;

public final class ImItemFgxBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvMsg;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  private ImItemFgxBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatTextView tvMsg,
      @NonNull View v1, @NonNull View v2) {
    this.rootView = rootView;
    this.tvMsg = tvMsg;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImItemFgxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImItemFgxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand below, so passing true with a null parent is not allowed.
    View root = inflater.inflate(R.layout.im_item_fgx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImItemFgxBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.tv_msg;
      AppCompatTextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.v1;
      // v1 and v2 are typed only as View, so a child of any view class with these ids satisfies
      // the lookup.
      View v1 = ViewBindings.findChildViewById(rootView, id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = ViewBindings.findChildViewById(rootView, id);
      if (v2 == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root. A different root type throws a ClassCastException
      // after all three lookups succeed.
      return new ImItemFgxBinding((RelativeLayout) rootView, tvMsg, v1, v2);
    }
    // For example, if tv_msg and v1 are found but v2 is not, id is R.id.v2 and the message names
    // v2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
