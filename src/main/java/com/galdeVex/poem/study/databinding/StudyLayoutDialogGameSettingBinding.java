/*
 * Binds the study_layout_dialog_game_setting layout to typed references for its two SwitchCompat
 * views and one AppCompatSeekBar under a FrameLayout root. The inflate overloads inflate the
 * layout and pass the root to bind. bind requires all three IDs before calling the private
 * constructor, so a returned binding never holds null views.
 */
package com.galdevex.poem.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.study.R;

public final class StudyLayoutDialogGameSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwitchCompat sBm;

  @NonNull
  public final SwitchCompat sTip;

  @NonNull
  public final AppCompatSeekBar sbTip;

  private StudyLayoutDialogGameSettingBinding(@NonNull FrameLayout rootView,
      @NonNull SwitchCompat sBm, @NonNull SwitchCompat sTip, @NonNull AppCompatSeekBar sbTip) {
    this.rootView = rootView;
    this.sBm = sBm;
    this.sTip = sTip;
    this.sbTip = sbTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyLayoutDialogGameSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyLayoutDialogGameSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout root, not parent, is returned; parent must be
    // non-null only when attachToParent is true, since it is then attached to afterwards with
    // addView.
    View root = inflater.inflate(R.layout.study_layout_dialog_game_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyLayoutDialogGameSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource ID.
    int id;
    missingId: {
      // Order matters only for the error: with s_tip and sb_tip both absent, s_tip is the one
      // named.
      id = R.id.s_bm;
      SwitchCompat sBm = ViewBindings.findChildViewById(rootView, id);
      if (sBm == null) {
        break missingId;
      }

      id = R.id.s_tip;
      SwitchCompat sTip = ViewBindings.findChildViewById(rootView, id);
      if (sTip == null) {
        break missingId;
      }

      id = R.id.sb_tip;
      AppCompatSeekBar sbTip = ViewBindings.findChildViewById(rootView, id);
      if (sbTip == null) {
        break missingId;
      }

      // Needs rootView to be a FrameLayout, else ClassCastException.
      return new StudyLayoutDialogGameSettingBinding((FrameLayout) rootView, sBm, sTip, sbTip);
    }
    // Converts the first absent ID into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
