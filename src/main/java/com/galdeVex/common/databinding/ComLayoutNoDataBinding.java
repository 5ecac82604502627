/*
 * Binds the com_layout_no_data layout to typed fields: a RelativeLayout root holding a
 * LinearLayout, a Lottie animation view and an AppCompatTextView. inflate builds the tree and
 * passes its root to bind. bind looks the three views up in order and either returns a new
 * instance or throws, naming the first missing id.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galdevex.common.R;

public final class ComLayoutNoDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout RLNoData;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatTextView loadNoDataText;

  private ComLayoutNoDataBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout RLNoData, @NonNull LottieAnimationView animationView,
      @NonNull AppCompatTextView loadNoDataText) {
    this.rootView = rootView;
    this.RLNoData = RLNoData;
    this.animationView = animationView;
    this.loadNoDataText = loadNoDataText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComLayoutNoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLayoutNoDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the new root for bind; attaching by hand with a
    // true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.com_layout_no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutNoDataBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // With RL_noData and animationView present but loadNoDataText absent, id holds
    // R.id.loadNoDataText at the break, and that name goes into the message.
    missingId: {
      id = R.id.RL_noData;
      // findChildViewById is generic, so this assignment casts the found view. A view of another
      // type under this id throws ClassCastException rather than being reported missing.
      LinearLayout RLNoData = ViewBindings.findChildViewById(rootView, id);
      if (RLNoData == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.loadNoDataText;
      AppCompatTextView loadNoDataText = ViewBindings.findChildViewById(rootView, id);
      if (loadNoDataText == null) {
        break missingId;
      }

      // The root cast needs a RelativeLayout root.
      return new ComLayoutNoDataBinding((RelativeLayout) rootView, RLNoData, animationView,
          loadNoDataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
