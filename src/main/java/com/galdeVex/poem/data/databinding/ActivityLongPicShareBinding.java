/*
 * Binds the views of activity_long_pic_share: inflate builds the view tree and hands it to bind,
 * which looks up each required child by id and throws if one is absent. The result keeps final
 * references, so callers reach the views as fields instead of repeating the lookups.
 */
package com.galdevex.poem.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.view.tablayout.TabLayout;
import com.galdevex.poem.data.R;

/**
 * Binding for activity_long_pic_share: the picture area, the tab bar, the back button and the
 * container the tab fragments go into, under a LinearLayout root.
 */
public final class ActivityLongPicShareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final LinearLayout llContain;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvBack;

  private ActivityLongPicShareBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout container, @NonNull LinearLayout llContain,
      @NonNull TabLayout tabLayout, @NonNull AppCompatTextView tvBack) {
    this.rootView = rootView;
    this.container = container;
    this.llContain = llContain;
    this.tabLayout = tabLayout;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLongPicShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent means the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLongPicShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; attaching happens on the next line and
    // only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_long_pic_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLongPicShareBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup in this labelled block stops at the first null and breaks out with id still
    // holding that id, so the message below names exactly the missing view.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.ll_contain;
      LinearLayout llContain = ViewBindings.findChildViewById(rootView, id);
      if (llContain == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_back;
      AppCompatTextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException instead of the missing-view error.
      return new ActivityLongPicShareBinding((LinearLayout) rootView, container, llContain,
          tabLayout, tvBack);
    }
    // getResourceName yields the package:type/name form; for example, a missing tab bar reports a
    // name ending in id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
