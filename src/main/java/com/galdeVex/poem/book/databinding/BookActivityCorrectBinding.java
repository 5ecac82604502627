/*
 * Inflates or binds the correction screen's layout and exposes its submit button, text input and
 * included header as typed fields. inflate always inflates without attaching, adds the root to the
 * parent itself only on request, then runs bind. bind looks up every required view and throws as
 * soon as one is absent.
 */
package com.galdevex.poem.book.databinding;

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
import com.galdevex.poem.book.R;
import com.google.android.material.textfield.TextInputEditText;

public final class BookActivityCorrectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btSubmit;

  @NonNull
  public final TextInputEditText etContent;

  /**
   * Binding of the included header layout, not a plain View.
   */
  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  private BookActivityCorrectBinding(@NonNull LinearLayout rootView, @NonNull Button btSubmit, @NonNull TextInputEditText etContent, @NonNull ComLayoutHeadBinding layoutHead) {
    this.rootView = rootView;
    this.btSubmit = btSubmit;
    this.etContent = etContent;
    this.layoutHead = layoutHead;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookActivityCorrectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookActivityCorrectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added to it explicitly
    // below.
    View root = inflater.inflate(R.layout.book_activity_correct, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookActivityCorrectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup jump to the shared error path with id still
    // holding the missing view's id, e.g. a layout without et_content throws naming that id.
    missingId: {
      id = R.id.bt_submit;
      Button btSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btSubmit == null) {
        break missingId;
      }

      id = R.id.et_content;
      TextInputEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.layout_head;
      // Looked up as a plain View because it is an included layout, then bound through its own
      // binding class.
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      // The root must be a LinearLayout or this cast fails.
      return new BookActivityCorrectBinding((LinearLayout) rootView, btSubmit, etContent, binding_layoutHead);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
