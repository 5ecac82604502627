/*
 * Binds the core_activity_topic_add layout, a LinearLayout root holding a Button, two
 * TextInputEditText fields and an included header layout. inflate creates the view tree and passes
 * its root to bind. bind checks each id in a fixed order: the plain widgets are stored as found,
 * while the header is wrapped in its own ComLayoutHeadBinding. Any missing id stops the search and
 * raises a NullPointerException with that id's resource name.
 */
package com.galdevex.poem.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.poem.work.R;
import com.google.android.material.textfield.TextInputEditText;

public final class CoreActivityTopicAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCommit;

  @NonNull
  public final TextInputEditText etContent;

  @NonNull
  public final TextInputEditText etTitle;

  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  private CoreActivityTopicAddBinding(@NonNull LinearLayout rootView, @NonNull Button btCommit,
      @NonNull TextInputEditText etContent, @NonNull TextInputEditText etTitle,
      @NonNull ComLayoutHeadBinding layoutHead) {
    this.rootView = rootView;
    this.btCommit = btCommit;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.layoutHead = layoutHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreActivityTopicAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreActivityTopicAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and the explicit addView below does
    // the attaching.
    View root = inflater.inflate(R.layout.core_activity_topic_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreActivityTopicAddBinding bind(@NonNull View rootView) {
    // A missing child view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.bt_commit;
      // The lookup is typed by assignment, so the view found under bt_commit must be a Button or
      // this line throws ClassCastException.
      Button btCommit = ViewBindings.findChildViewById(rootView, id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.et_content;
      TextInputEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      // The two edit texts share a type, so only their ids tell them apart, and each must be found
      // separately.
      TextInputEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The header view is stored through its nested binding, so callers reach its children via
      // layoutHead.
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      // Argument order must follow the constructor's parameters. etContent and etTitle have the
      // same type, so swapping them would still compile but would bind each field to the other
      // view.
      return new CoreActivityTopicAddBinding((LinearLayout) rootView, btCommit, etContent, etTitle,
          binding_layoutHead);
    }
    // id is the last one assigned before the break, so the message names the first child that was
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
