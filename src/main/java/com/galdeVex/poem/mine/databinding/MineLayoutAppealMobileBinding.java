/*
 * Binds the mine_layout_appeal_mobile layout: a FrameLayout root holding four text views plus
 * btCancel and btKnow. inflate builds the tree from the layout resource, optionally adds it to a
 * parent, and passes the root to bind. bind resolves all six ids in a fixed sequence. It builds
 * the binding only if none is absent; otherwise it throws with the name of the absent id.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.mine.R;

public final class MineLayoutAppealMobileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Although named like a button, this view is declared as an AppCompatTextView, while btKnow is
   * an AppCompatButton, so code using it can rely only on text view behavior.
   */
  @NonNull
  public final AppCompatTextView btCancel;

  @NonNull
  public final AppCompatButton btKnow;

  @NonNull
  public final AppCompatTextView tvConnectMobile;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvWorkTime;

  private MineLayoutAppealMobileBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView btCancel, @NonNull AppCompatButton btKnow,
      @NonNull AppCompatTextView tvConnectMobile, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvWorkTime) {
    this.rootView = rootView;
    this.btCancel = btCancel;
    this.btKnow = btKnow;
    this.tvConnectMobile = tvConnectMobile;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
    this.tvWorkTime = tvWorkTime;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutAppealMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutAppealMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately below, so this
    // call returns the FrameLayout root rather than the parent.
    View root = inflater.inflate(R.layout.mine_layout_appeal_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutAppealMobileBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.bt_cancel;
      // bt_cancel is looked up first, so a layout lacking it reports that id even when other views
      // are also absent, because the search stops here.
      AppCompatTextView btCancel = ViewBindings.findChildViewById(rootView, id);
      if (btCancel == null) {
        break missingId;
      }

      id = R.id.bt_know;
      AppCompatButton btKnow = ViewBindings.findChildViewById(rootView, id);
      if (btKnow == null) {
        break missingId;
      }

      id = R.id.tv_connect_mobile;
      AppCompatTextView tvConnectMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectMobile == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_work_time;
      AppCompatTextView tvWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTime == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order, because several arguments
      // share the type AppCompatTextView and would still compile if swapped.
      return new MineLayoutAppealMobileBinding((FrameLayout) rootView, btCancel, btKnow,
          tvConnectMobile, tvDesc, tvTitle, tvWorkTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
