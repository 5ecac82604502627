/*
 * Wraps the com_layout_dialog_update layout: a FrameLayout root holding two AppCompatButtons,
 * three AppCompatTextViews, a LinearLayout and a MaxHeightScrollView. inflate builds the tree and
 * passes it to bind, which resolves all seven children by id before the constructor runs. A holder
 * is returned only when every child exists; otherwise a NullPointerException names the first
 * absent id.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.galdeVex.poem.R;
import com.galdevex.common.view.MaxHeightScrollView;

public final class ComLayoutDialogUpdateBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btAgree;

  @NonNull
  public final AppCompatButton btRefuse;

  @NonNull
  public final AppCompatTextView content;

  @NonNull
  public final AppCompatTextView fileSize;

  @NonNull
  public final LinearLayout rl;

  @NonNull
  public final MaxHeightScrollView scrollView;

  @NonNull
  public final AppCompatTextView title;

  public ComLayoutDialogUpdateBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btAgree, @NonNull AppCompatButton btRefuse,
      @NonNull AppCompatTextView content, @NonNull AppCompatTextView fileSize,
      @NonNull LinearLayout rl, @NonNull MaxHeightScrollView scrollView,
      @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.btAgree = btAgree;
    this.btRefuse = btRefuse;
    this.content = content;
    this.fileSize = fileSize;
    this.rl = rl;
    this.scrollView = scrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComLayoutDialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLayoutDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so a given parent only supplies layout params. The
    // addView below is the sole place the root is attached, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.com_layout_dialog_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutDialogUpdateBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Each null result breaks to the code after this block with id unchanged, so the reported name
    // is the first missing one in lookup order. With content and title both absent, only content
    // is named.
    missingId: {
      id = R.id.bt_agree;
      AppCompatButton btAgree = rootView.findViewById(id);
      if (btAgree == null) {
        break missingId;
      }

      id = R.id.bt_refuse;
      AppCompatButton btRefuse = rootView.findViewById(id);
      if (btRefuse == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fileSize;
      AppCompatTextView fileSize = rootView.findViewById(id);
      if (fileSize == null) {
        break missingId;
      }

      id = R.id.rl;
      LinearLayout rl = rootView.findViewById(id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // A view under this id that is not a MaxHeightScrollView fails at this assignment with
      // ClassCastException instead of the missing-view message.
      MaxHeightScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Unlike the other holders here, the root must be a FrameLayout; any other root type throws
      // ClassCastException at this cast.
      return new ComLayoutDialogUpdateBinding((FrameLayout) rootView, btAgree, btRefuse, content,
          fileSize, rl, scrollView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
