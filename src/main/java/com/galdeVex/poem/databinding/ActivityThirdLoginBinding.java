/*
 * Gives typed access to the views of the activity_third_login layout. Its inflate methods build
 * the tree and hand it to bind. bind finds each view by id in a fixed order and either returns a
 * binding holding all of them or throws, naming the first one it could not find.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.galdeVex.poem.R;
import com.galdevex.common.databinding.ComLayoutTransparentHeadBinding;

public final class ActivityThirdLoginBinding implements ViewBinding {
  /**
   * Top view of the layout, obtained by casting the root given to bind to RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatCheckBox cbProtocol;

  @NonNull
  public final AppCompatImageView ivQQ;

  @NonNull
  public final AppCompatImageView ivWeChat;

  /**
   * Binding of an included layout. Its children are reached through this field, not through fields
   * of this class.
   */
  @NonNull
  public final ComLayoutTransparentHeadBinding layoutHead;

  @NonNull
  public final LinearLayout llThird;

  @NonNull
  public final AppCompatTextView tip;

  @NonNull
  public final AppCompatTextView tvProtocol;

  public ActivityThirdLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatCheckBox cbProtocol, @NonNull AppCompatImageView ivQQ,
      @NonNull AppCompatImageView ivWeChat, @NonNull ComLayoutTransparentHeadBinding layoutHead,
      @NonNull LinearLayout llThird, @NonNull AppCompatTextView tip,
      @NonNull AppCompatTextView tvProtocol) {
    this.rootView = rootView;
    this.cbProtocol = cbProtocol;
    this.ivQQ = ivQQ;
    this.ivWeChat = ivWeChat;
    this.layoutHead = layoutHead;
    this.llThird = llThird;
    this.tip = tip;
    this.tvProtocol = tvProtocol;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityThirdLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityThirdLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only so the inflater can build layout params for the root. Attaching
    // happens below, and a null parent with attachToParent true throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_third_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityThirdLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any break jumps past the return to the throw, with id holding the lookup that failed.
    missingId: {
      id = R.id.cb_protocol;
      AppCompatCheckBox cbProtocol = rootView.findViewById(id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.iv_QQ;
      AppCompatImageView ivQQ = rootView.findViewById(id);
      if (ivQQ == null) {
        break missingId;
      }

      id = R.id.iv_weChat;
      AppCompatImageView ivWeChat = rootView.findViewById(id);
      if (ivWeChat == null) {
        break missingId;
      }

      // The include is found as a plain View and then bound with
      // ComLayoutTransparentHeadBinding.bind, which resolves its children.
      id = R.id.layout_head;
      View layoutHead = rootView.findViewById(id);
      if (layoutHead == null) {
        break missingId;
      }
      ComLayoutTransparentHeadBinding binding_layoutHead = ComLayoutTransparentHeadBinding.bind(layoutHead);

      id = R.id.ll_third;
      LinearLayout llThird = rootView.findViewById(id);
      if (llThird == null) {
        break missingId;
      }

      id = R.id.tip;
      AppCompatTextView tip = rootView.findViewById(id);
      if (tip == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      AppCompatTextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      // A root that isn't a RelativeLayout throws ClassCastException here, even when all views
      // were found.
      return new ActivityThirdLoginBinding((RelativeLayout) rootView, cbProtocol, ivQQ, ivWeChat,
          binding_layoutHead, llThird, tip, tvProtocol);
    }
    // Example: if tip is absent, id is R.id.tip, and the message ends with its resource name of
    // the form package:id/tip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
