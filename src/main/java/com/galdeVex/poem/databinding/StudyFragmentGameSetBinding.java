/*
 * Holds typed references to the views named in the study_fragment_game_set layout, whose root is a
 * FrameLayout: two buttons, two text views, two ViewStubs and a nested ComViewStubHolderBinding.
 * Both inflate overloads build the view tree and pass its root to bind. bind looks up each view by
 * ID and stops with an exception at the first one it cannot find. Only when every view is present
 * does it call the constructor, which stores the final references that callers then read directly.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.galdeVex.poem.R;
import com.galdevex.common.databinding.ComViewStubHolderBinding;

public final class StudyFragmentGameSetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btHBegin;

  @NonNull
  public final AppCompatButton btRBegin;

  /**
   * Keeps the stub itself. After ViewStub.inflate, Android removes the stub from its parent and
   * puts the inflated layout in its place, so take the inflated content from that call, not from
   * this field.
   */
  @NonNull
  public final ViewStub fhView;

  @NonNull
  public final ViewStub jlView;

  /**
   * Holds the binding built from the layout_view_stub view, not the view itself.
   */
  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  @NonNull
  public final AppCompatTextView tvIntegralTip;

  @NonNull
  public final AppCompatTextView tvSelectTip;

  public StudyFragmentGameSetBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btHBegin, @NonNull AppCompatButton btRBegin,
      @NonNull ViewStub fhView, @NonNull ViewStub jlView,
      @NonNull ComViewStubHolderBinding layoutViewStub, @NonNull AppCompatTextView tvIntegralTip,
      @NonNull AppCompatTextView tvSelectTip) {
    this.rootView = rootView;
    this.btHBegin = btHBegin;
    this.btRBegin = btRBegin;
    this.fhView = fhView;
    this.jlView = jlView;
    this.layoutViewStub = layoutViewStub;
    this.tvIntegralTip = tvIntegralTip;
    this.tvSelectTip = tvSelectTip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyFragmentGameSetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyFragmentGameSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params, and attaching is
    // done by hand below. If attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.study_fragment_game_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyFragmentGameSetBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a break reports the missing one.
    int id;
    missingId: {
      id = R.id.bt_h_begin;
      AppCompatButton btHBegin = rootView.findViewById(id);
      if (btHBegin == null) {
        break missingId;
      }

      id = R.id.bt_r_begin;
      AppCompatButton btRBegin = rootView.findViewById(id);
      if (btRBegin == null) {
        break missingId;
      }

      id = R.id.fhView;
      ViewStub fhView = rootView.findViewById(id);
      if (fhView == null) {
        break missingId;
      }

      id = R.id.jlView;
      ViewStub jlView = rootView.findViewById(id);
      if (jlView == null) {
        break missingId;
      }

      id = R.id.layout_view_stub;
      // This view is looked up as a plain View because it goes straight into
      // ComViewStubHolderBinding.bind, and that result is what gets stored.
      View layoutViewStub = rootView.findViewById(id);
      if (layoutViewStub == null) {
        break missingId;
      }
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

      id = R.id.tv_integral_tip;
      AppCompatTextView tvIntegralTip = rootView.findViewById(id);
      if (tvIntegralTip == null) {
        break missingId;
      }

      id = R.id.tv_select_tip;
      AppCompatTextView tvSelectTip = rootView.findViewById(id);
      if (tvSelectTip == null) {
        break missingId;
      }

      // The return is the block's only normal exit, so reaching the throw below always means a
      // lookup broke out.
      return new StudyFragmentGameSetBinding((FrameLayout) rootView, btHBegin, btRBegin, fhView,
          jlView, binding_layoutViewStub, tvIntegralTip, tvSelectTip);
    }
    // Only the first missing view is reported. If bt_h_begin and tv_select_tip were both absent,
    // the message names bt_h_begin and ends in id/bt_h_begin.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
