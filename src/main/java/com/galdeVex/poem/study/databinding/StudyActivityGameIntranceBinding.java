/*
 * Ties the views of the study_activity_game_intrance layout to typed fields, so callers reach them
 * without their own id lookups. Either inflate overload builds the view tree and passes its root
 * to bind, and bind can also be called on a tree that already exists. bind looks up ten required
 * children in a fixed order and builds an instance only when all are present. Otherwise it throws
 * NullPointerException naming the first absent id. Every field is final and set once by the
 * private constructor, so an instance stays tied to one view tree.
 */
package com.galdevex.poem.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComViewStubHolderBinding;
import com.galdevex.poem.study.R;

public final class StudyActivityGameIntranceBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to LinearLayout; getRoot returns this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btHBegin;

  @NonNull
  public final AppCompatButton btRBegin;

  /**
   * Holds the ViewStub itself, not the views it may later inflate. An inflated ViewStub removes
   * itself from the hierarchy, so the inflated content must be reached some other way.
   */
  @NonNull
  public final ViewStub fhView;

  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final AppCompatImageButton ivMenu;

  /**
   * Like fhView, a reference to the stub, not to what it inflates.
   */
  @NonNull
  public final ViewStub jlView;

  /**
   * A nested binding built over the child with id layout_view_stub rather than the raw view, so
   * that layout's own fields are reached through it.
   */
  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  @NonNull
  public final AppCompatTextView tvIntegralTip;

  @NonNull
  public final AppCompatTextView tvSelectTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  private StudyActivityGameIntranceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btHBegin, @NonNull AppCompatButton btRBegin,
      @NonNull ViewStub fhView, @NonNull AppCompatImageButton ivBack,
      @NonNull AppCompatImageButton ivMenu, @NonNull ViewStub jlView,
      @NonNull ComViewStubHolderBinding layoutViewStub,
      @NonNull AppCompatTextView tvIntegralTip, @NonNull AppCompatTextView tvSelectTip,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btHBegin = btHBegin;
    this.btRBegin = btRBegin;
    this.fhView = fhView;
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.jlView = jlView;
    this.layoutViewStub = layoutViewStub;
    this.tvIntegralTip = tvIntegralTip;
    this.tvSelectTip = tvSelectTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyActivityGameIntranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyActivityGameIntranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false here, so parent only lends layout parameters. Attaching is a
    // separate step, so attachToParent may be true only when parent is non-null.
    View root = inflater.inflate(R.layout.study_activity_game_intrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both overloads end in bind, so a layout that lacks a required id fails right after inflation
    // rather than on first use of the field.
    return bind(root);
  }

  @NonNull
  public static StudyActivityGameIntranceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bt_h_begin;
      // findChildViewById searches the descendants of rootView at any depth but not rootView
      // itself. The generic result is cast to the declared type, so a view of another class under
      // this id throws ClassCastException instead of being reported missing.
      AppCompatButton btHBegin = ViewBindings.findChildViewById(rootView, id);
      if (btHBegin == null) {
        break missingId;
      }

      // id is always assigned before its lookup. If bt_h_begin is found but bt_r_begin is not, id
      // holds R.id.bt_r_begin when the break runs, and the later views are never searched.
      id = R.id.bt_r_begin;
      AppCompatButton btRBegin = ViewBindings.findChildViewById(rootView, id);
      if (btRBegin == null) {
        break missingId;
      }

      id = R.id.fhView;
      ViewStub fhView = ViewBindings.findChildViewById(rootView, id);
      if (fhView == null) {
        break missingId;
      }

      id = R.id.iv_back;
      AppCompatImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      AppCompatImageButton ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.jlView;
      ViewStub jlView = ViewBindings.findChildViewById(rootView, id);
      if (jlView == null) {
        break missingId;
      }

      id = R.id.layout_view_stub;
      View layoutViewStub = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewStub == null) {
        break missingId;
      }
      // Wrapped only after the null check, so the nested bind never receives null.
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

      id = R.id.tv_integral_tip;
      AppCompatTextView tvIntegralTip = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegralTip == null) {
        break missingId;
      }

      id = R.id.tv_select_tip;
      AppCompatTextView tvSelectTip = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTip == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast requires the view passed to bind to be
      // a LinearLayout.
      return new StudyActivityGameIntranceBinding((LinearLayout) rootView, btHBegin, btRBegin,
          fhView, ivBack, ivMenu, jlView, binding_layoutViewStub, tvIntegralTip, tvSelectTip,
          tvTitle);
    }
    // getResourceName turns the numeric id into its resource name, so the message identifies the
    // missing view by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
