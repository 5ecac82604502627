/*
 * Holds typed references to the views of the mine_activity_notice_setting layout: a LinearLayout
 * root with a shared header include, three RelativeLayout rows and three SwitchCompat toggles.
 * Instances come only from bind, and both inflate overloads end there. Callers use inflate to
 * build the view tree, or bind when the tree already exists, and then read the public final
 * fields. bind looks up each view by id in a fixed order and stops at the first absent one with an
 * exception that names it.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.poem.mine.R;

public final class MineActivityNoticeSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final RelativeLayout rlChatEnableNotice;

  @NonNull
  public final RelativeLayout rlEnableNotice;

  @NonNull
  public final RelativeLayout rlPushNoDisturb;

  @NonNull
  public final SwitchCompat scChatEnableNotice;

  @NonNull
  public final SwitchCompat scEnableNotice;

  @NonNull
  public final SwitchCompat scPushNoDisturb;

  /**
   * Private, so the lookups and null checks in bind are the only way to get an instance.
   */
  private MineActivityNoticeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ComLayoutHeadBinding layoutHead, @NonNull RelativeLayout rlChatEnableNotice,
      @NonNull RelativeLayout rlEnableNotice, @NonNull RelativeLayout rlPushNoDisturb,
      @NonNull SwitchCompat scChatEnableNotice, @NonNull SwitchCompat scEnableNotice,
      @NonNull SwitchCompat scPushNoDisturb) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.rlChatEnableNotice = rlChatEnableNotice;
    this.rlEnableNotice = rlEnableNotice;
    this.rlPushNoDisturb = rlPushNoDisturb;
    this.scChatEnableNotice = scChatEnableNotice;
    this.scEnableNotice = scEnableNotice;
    this.scPushNoDisturb = scPushNoDisturb;
  }

  /**
   * Returns the LinearLayout type rather than plain View, so callers can use the root as a
   * LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityNoticeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching is wanted, so the parent still
    // supplies layout params, and then adds the view itself; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.mine_activity_notice_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityNoticeSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path, with id still
    // holding the id that was being sought; reaching the return means all seven lookups succeeded.
    missingId: {
      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The header is an included layout, so it is wrapped in its own binding, whose bind checks
      // the header's children in turn.
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.rl_chat_enable_notice;
      RelativeLayout rlChatEnableNotice = ViewBindings.findChildViewById(rootView, id);
      if (rlChatEnableNotice == null) {
        break missingId;
      }

      id = R.id.rl_enable_notice;
      RelativeLayout rlEnableNotice = ViewBindings.findChildViewById(rootView, id);
      if (rlEnableNotice == null) {
        break missingId;
      }

      id = R.id.rl_push_noDisturb;
      RelativeLayout rlPushNoDisturb = ViewBindings.findChildViewById(rootView, id);
      if (rlPushNoDisturb == null) {
        break missingId;
      }

      id = R.id.sc_chat_enable_notice;
      SwitchCompat scChatEnableNotice = ViewBindings.findChildViewById(rootView, id);
      if (scChatEnableNotice == null) {
        break missingId;
      }

      id = R.id.sc_enable_notice;
      SwitchCompat scEnableNotice = ViewBindings.findChildViewById(rootView, id);
      if (scEnableNotice == null) {
        break missingId;
      }

      id = R.id.sc_push_noDisturb;
      SwitchCompat scPushNoDisturb = ViewBindings.findChildViewById(rootView, id);
      if (scPushNoDisturb == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; a root of any other type throws
      // ClassCastException here.
      return new MineActivityNoticeSettingBinding((LinearLayout) rootView, binding_layoutHead,
          rlChatEnableNotice, rlEnableNotice, rlPushNoDisturb, scChatEnableNotice, scEnableNotice,
          scPushNoDisturb);
    }
    // getResourceName turns the integer id into its full package:type/name form, so a missing
    // sc_enable_notice is reported by name rather than as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
