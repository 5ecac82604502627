/*
 * Binds the mine_fragment_feedback layout, whose RelativeLayout root holds a submit button,
 * contact and content text fields, a connect row, a standard RadioGroup with three AppCompat radio
 * buttons, a MultiRadioGroup and two text views. The inflate overloads create the tree and pass it
 * to bind. bind looks up each view by id in a fixed order and hands them all to the private
 * constructor. The result holds every view in a final field, so callers reach the widgets directly
 * rather than through findViewById.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.mine.R;
import com.galdevex.view.MultiRadioGroup;

public final class MineFragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final AppCompatEditText etContact;

  @NonNull
  public final AppCompatEditText etContent;

  @NonNull
  public final RelativeLayout llConnect;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final AppCompatRadioButton rbBug;

  @NonNull
  public final AppCompatRadioButton rbFunction;

  @NonNull
  public final AppCompatRadioButton rbProduct;

  /**
   * Typed as the project's MultiRadioGroup, so the view with id rg_business must be that class or
   * a subclass.
   */
  @NonNull
  public final MultiRadioGroup rgBusiness;

  @NonNull
  public final AppCompatTextView tvConnect;

  @NonNull
  public final AppCompatTextView tvExpandSee;

  /**
   * Only bind calls this constructor, once every view has been found, so no field is ever null.
   */
  private MineFragmentFeedbackBinding(@NonNull RelativeLayout rootView, @NonNull Button btSubmit,
      @NonNull AppCompatEditText etContact, @NonNull AppCompatEditText etContent,
      @NonNull RelativeLayout llConnect, @NonNull RadioGroup radioGroup,
      @NonNull AppCompatRadioButton rbBug, @NonNull AppCompatRadioButton rbFunction,
      @NonNull AppCompatRadioButton rbProduct, @NonNull MultiRadioGroup rgBusiness,
      @NonNull AppCompatTextView tvConnect, @NonNull AppCompatTextView tvExpandSee) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etContact = etContact;
    this.etContent = etContent;
    this.llConnect = llConnect;
    this.radioGroup = radioGroup;
    this.rbBug = rbBug;
    this.rbFunction = rbFunction;
    this.rbProduct = rbProduct;
    this.rgBusiness = rgBusiness;
    this.tvConnect = tvConnect;
    this.tvExpandSee = tvExpandSee;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the RelativeLayout root instead of the parent,
    // while still taking the parent's layout params. Attaching is a separate addView, so a null
    // parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.mine_fragment_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentFeedbackBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Lookups run in field order, from bt_submit to tv_expand_see. If several views are missing,
    // the exception names the earliest one in that order, and the later ones are never searched.
    missingId: {
      id = R.id.bt_submit;
      // The generic lookup casts to the declared widget type when it is assigned. A view with this
      // id but another class throws ClassCastException, not the missing-view exception.
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_contact;
      AppCompatEditText etContact = ViewBindings.findChildViewById(rootView, id);
      if (etContact == null) {
        break missingId;
      }

      id = R.id.et_content;
      AppCompatEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.ll_connect;
      RelativeLayout llConnect = ViewBindings.findChildViewById(rootView, id);
      if (llConnect == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      // radioGroup and rgBusiness are separate ids of different classes. Each is checked on its
      // own, so both must exist in the layout.
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rb_bug;
      AppCompatRadioButton rbBug = ViewBindings.findChildViewById(rootView, id);
      if (rbBug == null) {
        break missingId;
      }

      id = R.id.rb_function;
      AppCompatRadioButton rbFunction = ViewBindings.findChildViewById(rootView, id);
      if (rbFunction == null) {
        break missingId;
      }

      id = R.id.rb_product;
      AppCompatRadioButton rbProduct = ViewBindings.findChildViewById(rootView, id);
      if (rbProduct == null) {
        break missingId;
      }

      id = R.id.rg_business;
      MultiRadioGroup rgBusiness = ViewBindings.findChildViewById(rootView, id);
      if (rgBusiness == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      AppCompatTextView tvConnect = ViewBindings.findChildViewById(rootView, id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_expand_see;
      AppCompatTextView tvExpandSee = ViewBindings.findChildViewById(rootView, id);
      if (tvExpandSee == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout, which matches the type getRoot
      // returns.
      return new MineFragmentFeedbackBinding((RelativeLayout) rootView, btSubmit, etContact,
          etContent, llConnect, radioGroup, rbBug, rbFunction, rbProduct, rgBusiness, tvConnect,
          tvExpandSee);
    }
    // id still holds the failed lookup's value, and it is turned into a name such as
    // package:id/tv_connect for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
