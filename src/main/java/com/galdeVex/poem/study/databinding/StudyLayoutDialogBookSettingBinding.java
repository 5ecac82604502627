/*
 * Binds the study_layout_dialog_book_setting layout to typed references for its fifteen required
 * child views, so callers never look them up by ID themselves. Both inflate overloads inflate that
 * layout and hand its root to bind. bind finds each child in a fixed order and only then calls the
 * private constructor. Because bind is the sole path to an instance and checks every lookup, every
 * field of a returned binding is non-null. No state is shared beyond these final references, fixed
 * once at construction.
 */
package com.galdevex.poem.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.study.R;

/**
 * Final with a private constructor, so callers obtain instances only through inflate or bind.
 */
public final class StudyLayoutDialogBookSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field is final and set once in the constructor, so it keeps the reference
   * found when bind ran.
   */
  @NonNull
  public final AppCompatCheckBox cbBrightnessAuto;

  @NonNull
  public final AppCompatCheckBox cbFontDefault;

  @NonNull
  public final AppCompatImageView ivBrightnessMinus;

  @NonNull
  public final AppCompatImageView ivBrightnessPlus;

  @NonNull
  public final AppCompatRadioButton rbCover;

  @NonNull
  public final AppCompatRadioButton rbNone;

  @NonNull
  public final AppCompatRadioButton rbScroll;

  @NonNull
  public final AppCompatRadioButton rbSimulation;

  @NonNull
  public final AppCompatRadioButton rbSlide;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgPageMode;

  @NonNull
  public final AppCompatSeekBar sbBrightness;

  @NonNull
  public final AppCompatTextView tvFont;

  @NonNull
  public final AppCompatTextView tvFontMinus;

  @NonNull
  public final AppCompatTextView tvFontPlus;

  /**
   * Only stores its arguments; bind has already rejected any absent view before calling it.
   */
  private StudyLayoutDialogBookSettingBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatCheckBox cbBrightnessAuto, @NonNull AppCompatCheckBox cbFontDefault,
      @NonNull AppCompatImageView ivBrightnessMinus, @NonNull AppCompatImageView ivBrightnessPlus,
      @NonNull AppCompatRadioButton rbCover, @NonNull AppCompatRadioButton rbNone,
      @NonNull AppCompatRadioButton rbScroll, @NonNull AppCompatRadioButton rbSimulation,
      @NonNull AppCompatRadioButton rbSlide, @NonNull RecyclerView recyclerView,
      @NonNull RadioGroup rgPageMode, @NonNull AppCompatSeekBar sbBrightness,
      @NonNull AppCompatTextView tvFont, @NonNull AppCompatTextView tvFontMinus,
      @NonNull AppCompatTextView tvFontPlus) {
    this.rootView = rootView;
    this.cbBrightnessAuto = cbBrightnessAuto;
    this.cbFontDefault = cbFontDefault;
    this.ivBrightnessMinus = ivBrightnessMinus;
    this.ivBrightnessPlus = ivBrightnessPlus;
    this.rbCover = rbCover;
    this.rbNone = rbNone;
    this.rbScroll = rbScroll;
    this.rbSimulation = rbSimulation;
    this.rbSlide = rbSlide;
    this.recyclerView = recyclerView;
    this.rgPageMode = rgPageMode;
    this.sbBrightness = sbBrightness;
    this.tvFont = tvFont;
    this.tvFontMinus = tvFontMinus;
    this.tvFontPlus = tvFontPlus;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyLayoutDialogBookSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout parameters from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyLayoutDialogBookSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root instead of
    // the parent; the parent, when given, still supplies layout parameters, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.study_layout_dialog_book_setting, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    // Binding runs after attaching, so if a view is absent the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Succeeds only if all fifteen IDs are found under rootView and rootView is a FrameLayout;
   * otherwise it throws.
   */
  @NonNull
  public static StudyLayoutDialogBookSettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds that view's resource ID.
    int id;
    missingId: {
      // Lookups follow field-name order, which decides the reported ID when several are absent:
      // with both tv_font and tv_font_plus absent, the error names tv_font because its check comes
      // first.
      id = R.id.cb_brightness_auto;
      AppCompatCheckBox cbBrightnessAuto = ViewBindings.findChildViewById(rootView, id);
      if (cbBrightnessAuto == null) {
        break missingId;
      }

      id = R.id.cb_font_default;
      AppCompatCheckBox cbFontDefault = ViewBindings.findChildViewById(rootView, id);
      if (cbFontDefault == null) {
        break missingId;
      }

      id = R.id.iv_brightness_minus;
      AppCompatImageView ivBrightnessMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivBrightnessMinus == null) {
        break missingId;
      }

      id = R.id.iv_brightness_plus;
      AppCompatImageView ivBrightnessPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivBrightnessPlus == null) {
        break missingId;
      }

      id = R.id.rb_cover;
      AppCompatRadioButton rbCover = ViewBindings.findChildViewById(rootView, id);
      if (rbCover == null) {
        break missingId;
      }

      id = R.id.rb_none;
      AppCompatRadioButton rbNone = ViewBindings.findChildViewById(rootView, id);
      if (rbNone == null) {
        break missingId;
      }

      id = R.id.rb_scroll;
      AppCompatRadioButton rbScroll = ViewBindings.findChildViewById(rootView, id);
      if (rbScroll == null) {
        break missingId;
      }

      id = R.id.rb_simulation;
      AppCompatRadioButton rbSimulation = ViewBindings.findChildViewById(rootView, id);
      if (rbSimulation == null) {
        break missingId;
      }

      id = R.id.rb_slide;
      AppCompatRadioButton rbSlide = ViewBindings.findChildViewById(rootView, id);
      if (rbSlide == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rg_page_mode;
      RadioGroup rgPageMode = ViewBindings.findChildViewById(rootView, id);
      if (rgPageMode == null) {
        break missingId;
      }

      id = R.id.sb_brightness;
      AppCompatSeekBar sbBrightness = ViewBindings.findChildViewById(rootView, id);
      if (sbBrightness == null) {
        break missingId;
      }

      id = R.id.tv_font;
      AppCompatTextView tvFont = ViewBindings.findChildViewById(rootView, id);
      if (tvFont == null) {
        break missingId;
      }

      id = R.id.tv_font_minus;
      AppCompatTextView tvFontMinus = ViewBindings.findChildViewById(rootView, id);
      if (tvFontMinus == null) {
        break missingId;
      }

      id = R.id.tv_font_plus;
      AppCompatTextView tvFontPlus = ViewBindings.findChildViewById(rootView, id);
      if (tvFontPlus == null) {
        break missingId;
      }

      // The cast is reached only after every lookup succeeds, and throws ClassCastException if the
      // root is some other view type.
      return new StudyLayoutDialogBookSettingBinding((FrameLayout) rootView, cbBrightnessAuto,
          cbFontDefault, ivBrightnessMinus, ivBrightnessPlus, rbCover, rbNone, rbScroll,
          rbSimulation, rbSlide, recyclerView, rgPageMode, sbBrightness, tvFont, tvFontMinus,
          tvFontPlus);
    }
    // Reached only through a break, so id holds the first absent view; getResourceName gives a
    // name like package:id/cb_font_default, which the message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
