/*
 * Binds one integral list item: a RelativeLayout root with a button, a ColorTextView and two text
 * views, from R.layout.mine_item_integral. The inflate overloads produce the root and hand it to
 * bind. bind resolves the four children in order and constructs the binding only when none is
 * missing. Otherwise it reports the first missing one by resource name.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.view.ColorTextView;
import com.galdevex.poem.mine.R;

public final class MineItemIntegralBinding implements ViewBinding {
  /**
   * Private root, cast to RelativeLayout in bind and returned with that type by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btState;

  @NonNull
  public final ColorTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvState;

  /**
   * Only bind calls this, so all four views are non-null.
   */
  private MineItemIntegralBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btState,
      @NonNull ColorTextView tvDesc, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvState) {
    this.rootView = rootView;
    this.btState = btState;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvState = tvState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: null parent, no attachment, no parent layout params.
   */
  @NonNull
  public static MineItemIntegralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: a true attachToParent needs a non-null parent.
   */
  @NonNull
  public static MineItemIntegralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is fixed at false, so parent shapes layout params only and attaching is done by the
    // addView below.
    View root = inflater.inflate(R.layout.mine_item_integral, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemIntegralBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its ID.
    int id;
    // Search order is bt_state, tv_desc, tv_name, tv_state. If bt_state is present but tv_desc is
    // missing, id stays R.id.tv_desc and the last two are skipped.
    missingId: {
      id = R.id.bt_state;
      AppCompatButton btState = ViewBindings.findChildViewById(rootView, id);
      if (btState == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      ColorTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_state;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      // The root has to be a RelativeLayout for this cast to pass.
      return new MineItemIntegralBinding((RelativeLayout) rootView, btState, tvDesc, tvName,
          tvState);
    }
    // The exception text names the resource of the ID held when the block was left.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
