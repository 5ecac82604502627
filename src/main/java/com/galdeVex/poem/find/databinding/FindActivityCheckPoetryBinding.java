/*
 * Binds the poetry-checking screen's layout: a LinearLayout root holding a search button, three
 * check boxes, a text input, an auto-complete input, two spinners, four LinearLayout sections, two
 * text views, a WebView and an included header. inflate builds the tree and hands it to bind. bind
 * resolves sixteen ids beneath the root in a fixed order and binds the included header through its
 * own class. It constructs the instance only when all sixteen are present; the first absent id
 * stops the search and is reported in a NullPointerException, so later ids go unchecked.
 */
package com.galdevex.poem.find.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.poem.find.R;

/**
 * Each public field holds one view from the layout and takes its name from that view's id, for
 * example cb_h_cj becomes cbHCj.
 */
public final class FindActivityCheckPoetryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btSearch;

  @NonNull
  public final AppCompatCheckBox cbHCj;

  @NonNull
  public final AppCompatCheckBox cbHDj;

  @NonNull
  public final AppCompatCheckBox cbHGp;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final AppCompatAutoCompleteTextView etCp;

  /**
   * Unlike the other fields, this holds a nested binding for the included header, not a single
   * view.
   */
  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final LinearLayout llCp;

  @NonNull
  public final LinearLayout llHelp;

  @NonNull
  public final LinearLayout llResult;

  @NonNull
  public final LinearLayout llYun;

  @NonNull
  public final AppCompatSpinner spPoetryYun;

  @NonNull
  public final AppCompatSpinner spType;

  @NonNull
  public final AppCompatTextView tvCheckDesc;

  @NonNull
  public final AppCompatTextView tvVerifySplit;

  @NonNull
  public final WebView wbResult;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FindActivityCheckPoetryBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btSearch, @NonNull AppCompatCheckBox cbHCj,
      @NonNull AppCompatCheckBox cbHDj, @NonNull AppCompatCheckBox cbHGp,
      @NonNull AppCompatEditText etContent, @NonNull AppCompatAutoCompleteTextView etCp,
      @NonNull ComLayoutHeadBinding layoutHead, @NonNull LinearLayout llCp,
      @NonNull LinearLayout llHelp, @NonNull LinearLayout llResult, @NonNull LinearLayout llYun,
      @NonNull AppCompatSpinner spPoetryYun, @NonNull AppCompatSpinner spType,
      @NonNull AppCompatTextView tvCheckDesc, @NonNull AppCompatTextView tvVerifySplit,
      @NonNull WebView wbResult) {
    this.rootView = rootView;
    this.btSearch = btSearch;
    this.cbHCj = cbHCj;
    this.cbHDj = cbHDj;
    this.cbHGp = cbHGp;
    this.etContent = etContent;
    this.etCp = etCp;
    this.layoutHead = layoutHead;
    this.llCp = llCp;
    this.llHelp = llHelp;
    this.llResult = llResult;
    this.llYun = llYun;
    this.spPoetryYun = spPoetryYun;
    this.spType = spType;
    this.tvCheckDesc = tvCheckDesc;
    this.tvVerifySplit = tvVerifySplit;
    this.wbResult = wbResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindActivityCheckPoetryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so layout parameters set on the root in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindActivityCheckPoetryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; adding the view by hand keeps root equal to
    // the inflated layout, which bind expects to be a LinearLayout. Passing attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.find_activity_check_poetry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindActivityCheckPoetryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in the fixed order below; a missing view breaks out of this block with id still
    // naming it, which skips the return.
    missingId: {
      id = R.id.bt_search;
      // Each lookup's result is cast to the declared widget type on assignment, so a view of
      // another type under the same id throws a ClassCastException instead of the missing-id
      // error.
      AppCompatButton btSearch = ViewBindings.findChildViewById(rootView, id);
      if (btSearch == null) {
        break missingId;
      }

      id = R.id.cb_h_cj;
      AppCompatCheckBox cbHCj = ViewBindings.findChildViewById(rootView, id);
      if (cbHCj == null) {
        break missingId;
      }

      id = R.id.cb_h_dj;
      AppCompatCheckBox cbHDj = ViewBindings.findChildViewById(rootView, id);
      if (cbHDj == null) {
        break missingId;
      }

      id = R.id.cb_h_gp;
      AppCompatCheckBox cbHGp = ViewBindings.findChildViewById(rootView, id);
      if (cbHGp == null) {
        break missingId;
      }

      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_cp;
      AppCompatAutoCompleteTextView etCp = ViewBindings.findChildViewById(rootView, id);
      if (etCp == null) {
        break missingId;
      }

      id = R.id.layout_head;
      // Found as a plain View because it is an included layout; ComLayoutHeadBinding.bind then
      // checks the header's own children.
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.ll_cp;
      LinearLayout llCp = ViewBindings.findChildViewById(rootView, id);
      if (llCp == null) {
        break missingId;
      }

      id = R.id.ll_help;
      LinearLayout llHelp = ViewBindings.findChildViewById(rootView, id);
      if (llHelp == null) {
        break missingId;
      }

      id = R.id.ll_result;
      LinearLayout llResult = ViewBindings.findChildViewById(rootView, id);
      if (llResult == null) {
        break missingId;
      }

      id = R.id.ll_yun;
      LinearLayout llYun = ViewBindings.findChildViewById(rootView, id);
      if (llYun == null) {
        break missingId;
      }

      id = R.id.sp_poetry_yun;
      AppCompatSpinner spPoetryYun = ViewBindings.findChildViewById(rootView, id);
      if (spPoetryYun == null) {
        break missingId;
      }

      id = R.id.sp_type;
      AppCompatSpinner spType = ViewBindings.findChildViewById(rootView, id);
      if (spType == null) {
        break missingId;
      }

      id = R.id.tv_check_desc;
      AppCompatTextView tvCheckDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckDesc == null) {
        break missingId;
      }

      id = R.id.tv_verify_split;
      AppCompatTextView tvVerifySplit = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifySplit == null) {
        break missingId;
      }

      id = R.id.wb_result;
      // Last lookup; getting past it means all sixteen views were found.
      WebView wbResult = ViewBindings.findChildViewById(rootView, id);
      if (wbResult == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; several share a type (four
      // LinearLayouts, three check boxes, two spinners, two text views), so a swapped pair would
      // still compile and bind the wrong views.
      return new FindActivityCheckPoetryBinding((LinearLayout) rootView, btSearch, cbHCj, cbHDj,
          cbHGp, etContent, etCp, binding_layoutHead, llCp, llHelp, llResult, llYun, spPoetryYun,
          spType, tvCheckDesc, tvVerifySplit, wbResult);
    }
    // Runs only after a break; getResourceName gives the readable name of the id that was missing,
    // which goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
