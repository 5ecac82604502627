/*
 * Holds typed references to the views of the study_fragment_game_set layout under a FrameLayout
 * root: two start buttons, two ViewStubs, an included view-stub holder exposed as its own binding,
 * and two tip texts. inflate creates the root without attaching it, adds it to the parent only on
 * request, then calls bind. bind finds every view by id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.galdevex.poem.study.databinding;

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

import com.galdevex.common.databinding.ComViewStubHolderBinding;

import com.galdevex.poem.study.R;

public final class StudyFragmentGameSetBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btHBegin;

  @NonNull
  public final AppCompatButton btRBegin;

  /**
   * This holds a ViewStub reference; once the stub is inflated it removes itself from the
   * hierarchy, so the field then points to a detached stub, not to the inflated content.
   */
  @NonNull
  public final ViewStub fhView;

  @NonNull
  public final ViewStub jlView;

  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  @NonNull
  public final AppCompatTextView tvIntegralTip;

  @NonNull
  public final AppCompatTextView tvSelectTip;

  public StudyFragmentGameSetBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btHBegin, @NonNull AppCompatButton btRBegin, @NonNull ViewStub fhView,
      @NonNull ViewStub jlView, @NonNull ComViewStubHolderBinding layoutViewStub,
      @NonNull AppCompatTextView tvIntegralTip, @NonNull AppCompatTextView tvSelectTip) {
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
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyFragmentGameSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned even when a parent is passed, because attachToRoot is false here;
    // passing attachToParent as true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.study_fragment_game_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyFragmentGameSetBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Checks run in constructor-argument order; for example, with both bt_r_begin and
    // tv_select_tip absent, only bt_r_begin is reported, because the block exits there.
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
      View layoutViewStub = rootView.findViewById(id);
      if (layoutViewStub == null) {
        break missingId;
      }
      // The holder's binding is built before tv_integral_tip and tv_select_tip are looked up.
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

      // Casting to FrameLayout assumes bind receives this layout's root; any other view type
      // throws ClassCastException.
      return new StudyFragmentGameSetBinding((FrameLayout) rootView, btHBegin, btRBegin, fhView,
          jlView, binding_layoutViewStub, tvIntegralTip, tvSelectTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
