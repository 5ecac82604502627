/*
 * Binds the comment dialog layout core_layout_dialog_comment to typed public fields: a
 * LinearLayout holding an editable text field and three text views. Either inflate overload
 * creates the view and hands it to bind, and bind can also wrap a view inflated elsewhere. bind
 * resolves all four children by id and returns a binding only when each is present, so code using
 * etComment or the text fields needs no null checks.
 */
package com.galdevex.poem.work.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.work.R;

public final class CoreLayoutDialogCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etComment;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvObject;

  private CoreLayoutDialogCommentBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etComment, @NonNull AppCompatTextView tvComment,
      @NonNull AppCompatTextView tvCount, @NonNull AppCompatTextView tvObject) {
    this.rootView = rootView;
    this.etComment = etComment;
    this.tvComment = tvComment;
    this.tvCount = tvCount;
    this.tvObject = tvObject;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoreLayoutDialogCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are left to whoever later adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoreLayoutDialogCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets it supply layout params without attaching. The manual addView
    // below attaches only on request and needs parent to be non-null when it runs.
    View root = inflater.inflate(R.layout.core_layout_dialog_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoreLayoutDialogCommentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run et_comment, tv_comment, tv_count, tv_object. The first null breaks out with id
    // still holding that entry, so only it is named in the exception.
    missingId: {
      id = R.id.et_comment;
      AppCompatEditText etComment = ViewBindings.findChildViewById(rootView, id);
      if (etComment == null) {
        break missingId;
      }

      id = R.id.tv_comment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tv_count;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_object;
      AppCompatTextView tvObject = ViewBindings.findChildViewById(rootView, id);
      if (tvObject == null) {
        break missingId;
      }

      return new CoreLayoutDialogCommentBinding((LinearLayout) rootView, etComment, tvComment,
          tvCount, tvObject);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
