/*
 * Binds the layout core_layout_no_attention to typed public fields: a FrameLayout holding a
 * RelativeLayout, a Lottie animation view, a button and a text view. The inflate overloads create
 * the view and pass it to bind. bind looks up the four children by id and either builds the
 * binding or throws, naming the first id it could not find. The public fields are final and set
 * once, so a binding always refers to the same views.
 */
package com.galdevex.poem.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galdevex.poem.work.R;

public final class CoreLayoutNoAttentionBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RelativeLayout RLNoData;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatButton btNoData;

  @NonNull
  public final AppCompatTextView loadNoDataText;

  private CoreLayoutNoAttentionBinding(@NonNull FrameLayout rootView,
      @NonNull RelativeLayout RLNoData, @NonNull LottieAnimationView animationView,
      @NonNull AppCompatButton btNoData, @NonNull AppCompatTextView loadNoDataText) {
    this.rootView = rootView;
    this.RLNoData = RLNoData;
    this.animationView = animationView;
    this.btNoData = btNoData;
    this.loadNoDataText = loadNoDataText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreLayoutNoAttentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreLayoutNoAttentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent afterwards only when attachToParent is
    // true. In that case a non-null parent is a precondition.
    View root = inflater.inflate(R.layout.core_layout_no_attention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreLayoutNoAttentionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Setting id ahead of each lookup lets the code after the block report the right view. For
      // example, if RL_noData and animationView are found but bt_noData is not, id equals
      // R.id.bt_noData at the break and loadNoDataText is never checked.
      id = R.id.RL_noData;
      RelativeLayout RLNoData = ViewBindings.findChildViewById(rootView, id);
      if (RLNoData == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.bt_noData;
      AppCompatButton btNoData = ViewBindings.findChildViewById(rootView, id);
      if (btNoData == null) {
        break missingId;
      }

      id = R.id.loadNoDataText;
      AppCompatTextView loadNoDataText = ViewBindings.findChildViewById(rootView, id);
      if (loadNoDataText == null) {
        break missingId;
      }

      // The cast requires the root itself to be a FrameLayout.
      return new CoreLayoutNoAttentionBinding((FrameLayout) rootView, RLNoData, animationView,
          btNoData, loadNoDataText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
