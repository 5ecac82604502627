/*
 * Collects the views of the verify_activity_feedback_detail layout, including a header that is an
 * included layout and is therefore kept as a ComLayoutHeadBinding rather than as a View. inflate
 * creates the layout detached, adds it to the parent only on request, and passes the root to bind.
 * bind resolves the 18 required children in a fixed order and wraps the header as soon as it is
 * found. It throws with the resource name of the first missing ID; otherwise it builds the binding
 * through the private constructor, after which nothing changes.
 */
package com.galdevex.poem.verify.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.poem.verify.R;

public final class VerifyActivityFeedbackDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds what bind builds from the header view with ComLayoutHeadBinding.bind, not the header
   * view itself.
   */
  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final AppCompatButton btSure;

  @NonNull
  public final AppCompatEditText etReply;

  @NonNull
  public final LinearLayout llMore;

  @NonNull
  public final AppCompatSpinner spType;

  @NonNull
  public final AppCompatTextView tvAppVersion;

  @NonNull
  public final AppCompatTextView tvDeviceMode;

  @NonNull
  public final AppCompatTextView tvFdContent;

  @NonNull
  public final AppCompatTextView tvFdDealType;

  @NonNull
  public final AppCompatTextView tvFdPerson;

  @NonNull
  public final AppCompatTextView tvFdTag;

  @NonNull
  public final AppCompatTextView tvFdTime;

  @NonNull
  public final AppCompatTextView tvFdType;

  @NonNull
  public final AppCompatTextView tvFrom;

  @NonNull
  public final AppCompatTextView tvMobileMode;

  @NonNull
  public final AppCompatTextView tvOs;

  @NonNull
  public final AppCompatTextView tvOsVersion;

  @NonNull
  public final AppCompatTextView tvViewMore;

  /**
   * Private, so bind is the only way to build one. The argument order in bind's call must match
   * this list exactly: most parameters are AppCompatTextView, so a swap would compile and silently
   * cross two fields.
   */
  private VerifyActivityFeedbackDetailBinding(@NonNull LinearLayout rootView, @NonNull ComLayoutHeadBinding layoutHead, @NonNull AppCompatButton btSure, @NonNull AppCompatEditText etReply, @NonNull LinearLayout llMore, @NonNull AppCompatSpinner spType, @NonNull AppCompatTextView tvAppVersion, @NonNull AppCompatTextView tvDeviceMode, @NonNull AppCompatTextView tvFdContent, @NonNull AppCompatTextView tvFdDealType, @NonNull AppCompatTextView tvFdPerson, @NonNull AppCompatTextView tvFdTag, @NonNull AppCompatTextView tvFdTime, @NonNull AppCompatTextView tvFdType, @NonNull AppCompatTextView tvFrom, @NonNull AppCompatTextView tvMobileMode, @NonNull AppCompatTextView tvOs, @NonNull AppCompatTextView tvOsVersion, @NonNull AppCompatTextView tvViewMore) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.btSure = btSure;
    this.etReply = etReply;
    this.llMore = llMore;
    this.spType = spType;
    this.tvAppVersion = tvAppVersion;
    this.tvDeviceMode = tvDeviceMode;
    this.tvFdContent = tvFdContent;
    this.tvFdDealType = tvFdDealType;
    this.tvFdPerson = tvFdPerson;
    this.tvFdTag = tvFdTag;
    this.tvFdTime = tvFdTime;
    this.tvFdType = tvFdType;
    this.tvFrom = tvFrom;
    this.tvMobileMode = tvMobileMode;
    this.tvOs = tvOs;
    this.tvOsVersion = tvOsVersion;
    this.tvViewMore = tvViewMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VerifyActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The root comes back detached and without layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VerifyActivityFeedbackDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when a parent is given, so the returned view is
    // always the layout root that bind expects. The parent still supplies the layout params.
    View root = inflater.inflate(R.layout.verify_activity_feedback_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VerifyActivityFeedbackDetailBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this block, and id then still holds that lookup's ID for the
    // error message below.
    missingId: {
      id = R.id.layout_head;
      // Looked up as a plain View because the included header is wrapped next rather than stored
      // directly.
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // Runs before the remaining lookups. An exception from the header's own bind therefore
      // propagates before bt_sure and the later views are checked, and without the missing-ID
      // message built below.
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.bt_sure;
      AppCompatButton btSure = ViewBindings.findChildViewById(rootView, id);
      if (btSure == null) {
        break missingId;
      }

      id = R.id.et_reply;
      AppCompatEditText etReply = ViewBindings.findChildViewById(rootView, id);
      if (etReply == null) {
        break missingId;
      }

      id = R.id.ll_more;
      LinearLayout llMore = ViewBindings.findChildViewById(rootView, id);
      if (llMore == null) {
        break missingId;
      }

      id = R.id.sp_type;
      AppCompatSpinner spType = ViewBindings.findChildViewById(rootView, id);
      if (spType == null) {
        break missingId;
      }

      id = R.id.tv_app_version;
      AppCompatTextView tvAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_device_mode;
      AppCompatTextView tvDeviceMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMode == null) {
        break missingId;
      }

      id = R.id.tv_fd_content;
      AppCompatTextView tvFdContent = ViewBindings.findChildViewById(rootView, id);
      if (tvFdContent == null) {
        break missingId;
      }

      id = R.id.tv_fd_deal_type;
      AppCompatTextView tvFdDealType = ViewBindings.findChildViewById(rootView, id);
      if (tvFdDealType == null) {
        break missingId;
      }

      id = R.id.tv_fd_person;
      AppCompatTextView tvFdPerson = ViewBindings.findChildViewById(rootView, id);
      if (tvFdPerson == null) {
        break missingId;
      }

      id = R.id.tv_fd_tag;
      AppCompatTextView tvFdTag = ViewBindings.findChildViewById(rootView, id);
      if (tvFdTag == null) {
        break missingId;
      }

      id = R.id.tv_fd_time;
      AppCompatTextView tvFdTime = ViewBindings.findChildViewById(rootView, id);
      if (tvFdTime == null) {
        break missingId;
      }

      id = R.id.tv_fd_type;
      AppCompatTextView tvFdType = ViewBindings.findChildViewById(rootView, id);
      if (tvFdType == null) {
        break missingId;
      }

      id = R.id.tv_from;
      AppCompatTextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tv_mobile_mode;
      AppCompatTextView tvMobileMode = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileMode == null) {
        break missingId;
      }

      id = R.id.tv_os;
      AppCompatTextView tvOs = ViewBindings.findChildViewById(rootView, id);
      if (tvOs == null) {
        break missingId;
      }

      id = R.id.tv_os_version;
      AppCompatTextView tvOsVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvOsVersion == null) {
        break missingId;
      }

      id = R.id.tv_view_more;
      AppCompatTextView tvViewMore = ViewBindings.findChildViewById(rootView, id);
      if (tvViewMore == null) {
        break missingId;
      }

      // Reached only when all 18 lookups succeeded. The cast then requires the layout root to be a
      // LinearLayout.
      return new VerifyActivityFeedbackDetailBinding((LinearLayout) rootView, binding_layoutHead, btSure, etReply, llMore, spType, tvAppVersion, tvDeviceMode, tvFdContent, tvFdDealType, tvFdPerson, tvFdTag, tvFdTime, tvFdType, tvFrom, tvMobileMode, tvOs, tvOsVersion, tvViewMore);
    }
    // Example: if tv_os were absent, id equals R.id.tv_os here and the message ends with its
    // resource name, of the form package:id/tv_os. For an unknown ID, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

