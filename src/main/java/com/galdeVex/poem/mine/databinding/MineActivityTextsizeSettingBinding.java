/*
 * Holds typed references to the views of the mine_activity_textsize_setting layout, rooted at a
 * LinearLayout. inflate inflates that layout and passes the root to bind. bind finds the header,
 * the option row, the seek bar and the label views under the root in a fixed order, and then
 * builds the binding. The first id it cannot find is reported by name in a NullPointerException,
 * so a returned binding always has every field set.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.poem.mine.R;

public final class MineActivityTextsizeSettingBinding implements ViewBinding {
  /**
   * The bound root, returned by getRoot; callers attach or show this view, not a child.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Wrapped in ComLayoutHeadBinding rather than kept as a plain View, so the header's inner views
   * are reached through that binding.
   */
  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  /**
   * Found by id and typed as LinearLayout, so the layout must declare R.id.layout_option as a
   * LinearLayout or a descendant of it for the typed lookup to succeed.
   */
  @NonNull
  public final LinearLayout layoutOption;

  @NonNull
  public final AppCompatSeekBar sbTextSize;

  @NonNull
  public final AppCompatTextView tvOptionLarge;

  @NonNull
  public final AppCompatTextView tvOptionNormal;

  @NonNull
  public final AppCompatTextView tvOptionSmall;

  @NonNull
  public final AppCompatTextView tvOptionXlarge;

  @NonNull
  public final AppCompatTextView tvPoemContent;

  @NonNull
  public final AppCompatTextView tvSeekbarMax;

  @NonNull
  public final AppCompatTextView tvSeekbarMin;

  @NonNull
  public final AppCompatTextView tvSelectHint;

  private MineActivityTextsizeSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ComLayoutHeadBinding layoutHead, @NonNull LinearLayout layoutOption,
      @NonNull AppCompatSeekBar sbTextSize, @NonNull AppCompatTextView tvOptionLarge,
      @NonNull AppCompatTextView tvOptionNormal, @NonNull AppCompatTextView tvOptionSmall,
      @NonNull AppCompatTextView tvOptionXlarge, @NonNull AppCompatTextView tvPoemContent,
      @NonNull AppCompatTextView tvSeekbarMax, @NonNull AppCompatTextView tvSeekbarMin,
      @NonNull AppCompatTextView tvSelectHint) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.layoutOption = layoutOption;
    this.sbTextSize = sbTextSize;
    this.tvOptionLarge = tvOptionLarge;
    this.tvOptionNormal = tvOptionNormal;
    this.tvOptionSmall = tvOptionSmall;
    this.tvOptionXlarge = tvOptionXlarge;
    this.tvPoemContent = tvPoemContent;
    this.tvSeekbarMax = tvSeekbarMax;
    this.tvSeekbarMin = tvSeekbarMin;
    this.tvSelectHint = tvSelectHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityTextsizeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching; the caller then
    // places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityTextsizeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater; attaching happens below so bind always
    // receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.mine_activity_textsize_setting, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityTextsizeSettingBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the error path can name whichever id was missing.
    int id;
    // Falling out of this block by break skips the return and lands on the exception below.
    missingId: {
      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The header's nested views are resolved here, before any of the remaining ids are looked
      // up.
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.layout_option;
      LinearLayout layoutOption = ViewBindings.findChildViewById(rootView, id);
      if (layoutOption == null) {
        break missingId;
      }

      // The seek bar lookup is typed as AppCompatSeekBar, so the view behind R.id.sb_textSize must
      // be of that type.
      id = R.id.sb_textSize;
      AppCompatSeekBar sbTextSize = ViewBindings.findChildViewById(rootView, id);
      if (sbTextSize == null) {
        break missingId;
      }

      id = R.id.tv_option_large;
      AppCompatTextView tvOptionLarge = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionLarge == null) {
        break missingId;
      }

      id = R.id.tv_option_normal;
      AppCompatTextView tvOptionNormal = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionNormal == null) {
        break missingId;
      }

      id = R.id.tv_option_small;
      AppCompatTextView tvOptionSmall = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionSmall == null) {
        break missingId;
      }

      id = R.id.tv_option_xlarge;
      AppCompatTextView tvOptionXlarge = ViewBindings.findChildViewById(rootView, id);
      if (tvOptionXlarge == null) {
        break missingId;
      }

      id = R.id.tv_poem_content;
      AppCompatTextView tvPoemContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPoemContent == null) {
        break missingId;
      }

      id = R.id.tv_seekbar_max;
      AppCompatTextView tvSeekbarMax = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekbarMax == null) {
        break missingId;
      }

      id = R.id.tv_seekbar_min;
      AppCompatTextView tvSeekbarMin = ViewBindings.findChildViewById(rootView, id);
      if (tvSeekbarMin == null) {
        break missingId;
      }

      id = R.id.tv_select_hint;
      AppCompatTextView tvSelectHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectHint == null) {
        break missingId;
      }

      // The cast to LinearLayout fails with ClassCastException if bind is called on a root of
      // another type.
      return new MineActivityTextsizeSettingBinding((LinearLayout) rootView, binding_layoutHead,
          layoutOption, sbTextSize, tvOptionLarge, tvOptionNormal, tvOptionSmall, tvOptionXlarge,
          tvPoemContent, tvSeekbarMax, tvSeekbarMin, tvSelectHint);
    }
    // Example: with tv_seekbar_max missing, id still holds R.id.tv_seekbar_max, which
    // getResourceName turns into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
