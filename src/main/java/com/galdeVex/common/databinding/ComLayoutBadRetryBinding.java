/*
 * Gives typed access to the com_layout_bad_retry layout: a RelativeLayout root containing the
 * LinearLayout RLBad, a Lottie animation view, the button btTry and the text view msg. The inflate
 * overloads produce the view tree, and bind verifies all four children before the private
 * constructor stores them. Each field is therefore guaranteed non-null once a binding is returned.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.galdevex.common.R;

public final class ComLayoutBadRetryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout RLBad;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AppCompatButton btTry;

  @NonNull
  public final AppCompatTextView msg;

  private ComLayoutBadRetryBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout RLBad, @NonNull LottieAnimationView animationView,
      @NonNull AppCompatButton btTry, @NonNull AppCompatTextView msg) {
    this.rootView = rootView;
    this.RLBad = RLBad;
    this.animationView = animationView;
    this.btTry = btTry;
    this.msg = msg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComLayoutBadRetryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLayoutBadRetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false yields the inflated root itself, not the parent,
    // which is what bind needs to receive.
    View root = inflater.inflate(R.layout.com_layout_bad_retry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutBadRetryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order RL_bad, animationView, bt_try, msg. If several are missing, only
      // the earliest in that order is reported.
      id = R.id.RL_bad;
      LinearLayout RLBad = ViewBindings.findChildViewById(rootView, id);
      if (RLBad == null) {
        break missingId;
      }

      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.bt_try;
      AppCompatButton btTry = ViewBindings.findChildViewById(rootView, id);
      if (btTry == null) {
        break missingId;
      }

      id = R.id.msg;
      AppCompatTextView msg = ViewBindings.findChildViewById(rootView, id);
      if (msg == null) {
        break missingId;
      }

      // rootView is cast to RelativeLayout to match getRoot's declared type. Here, the four found
      // children are stored as they are.
      return new ComLayoutBadRetryBinding((RelativeLayout) rootView, RLBad, animationView, btTry,
          msg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
