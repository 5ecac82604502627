/*
 * Binds the study_item_kind_listen_title layout, a LinearLayout root with one AppCompatTextView,
 * tv_kind_name, exposed as tvKindName. Both inflate overloads delegate to bind, which returns a
 * binding only when that text view is found under the root and otherwise throws
 * NullPointerException naming its id.
 */
package com.galdevex.poem.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.study.R;

public final class StudyItemKindListenTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView tvKindName;

  private StudyItemKindListenTitleBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView tvKindName) {
    this.rootView = rootView;
    this.tvKindName = tvKindName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyItemKindListenTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyItemKindListenTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, supplies layout params during inflation; the view is attached only by
    // the explicit addView below, which needs that parent to be non-null.
    View root = inflater.inflate(R.layout.study_item_kind_listen_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyItemKindListenTitleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving by break means tv_kind_name was absent.
    missingId: {
      id = R.id.tv_kind_name;
      AppCompatTextView tvKindName = ViewBindings.findChildViewById(rootView, id);
      if (tvKindName == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new StudyItemKindListenTitleBinding((LinearLayout) rootView, tvKindName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
