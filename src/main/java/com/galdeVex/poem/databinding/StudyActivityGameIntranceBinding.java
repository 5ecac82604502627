/*
 * Binds the study_activity_game_intrance layout, whose root is a LinearLayout, exposing two image
 * buttons, a title text view and an included holder layout as its own binding. inflate creates the
 * tree and hands the root to bind. bind looks up the four ids in order and throws an exception
 * naming the first one it cannot find.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.galdeVex.poem.R;
import com.galdevex.common.databinding.ComViewStubHolderBinding;

/**
 * 游戏入口
 */
public final class StudyActivityGameIntranceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AppCompatImageButton ivBack;

  @NonNull
  public final AppCompatImageButton ivMenu;

  /**
   * Binding of the included holder layout, built from the view with id layout_view_stub, so its
   * inner views are reached through this object.
   */
  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  @NonNull
  public final AppCompatTextView tvTitle;

  public StudyActivityGameIntranceBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageButton ivBack, @NonNull AppCompatImageButton ivMenu,
      @NonNull ComViewStubHolderBinding layoutViewStub, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMenu = ivMenu;
    this.layoutViewStub = layoutViewStub;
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
    // attachToRoot false makes the inflater return the new root, not the parent; attaching is done
    // by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.study_activity_game_intrance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyActivityGameIntranceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.iv_back;
      AppCompatImageButton ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      AppCompatImageButton ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.layout_view_stub;
      View layoutViewStub = rootView.findViewById(id);
      if (layoutViewStub == null) {
        break missingId;
      }
      // The holder binding is built before tv_title is looked up, so if tv_title is missing, the
      // holder binding has already been created when the exception is thrown.
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four views were found; the cast fails with ClassCastException if the root is not a
      // LinearLayout.
      return new StudyActivityGameIntranceBinding((LinearLayout) rootView, ivBack, ivMenu,
          binding_layoutViewStub, tvTitle);
    }
    // id still holds the last id searched, so the message names the first view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
