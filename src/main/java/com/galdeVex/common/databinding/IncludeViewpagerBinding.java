/*
 * Binds a layout whose views are inflated straight into a caller-supplied parent rather than under
 * a root of their own. The binding then exposes the CBLoopViewPager and the LinearLayout
 * loPageTurningPoint found under that parent. The parent becomes the binding's root, so getRoot
 * returns the caller's own ViewGroup. For the same reason there is no inflate overload without a
 * parent.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;
import com.bigkoo.convenientbanner.view.CBLoopViewPager;

public final class IncludeViewpagerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final CBLoopViewPager cbLoopViewPager;

  @NonNull
  public final LinearLayout loPageTurningPoint;

  private IncludeViewpagerBinding(@NonNull View rootView,
      @NonNull CBLoopViewPager cbLoopViewPager, @NonNull LinearLayout loPageTurningPoint) {
    this.rootView = rootView;
    this.cbLoopViewPager = cbLoopViewPager;
    this.loPageTurningPoint = loPageTurningPoint;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeViewpagerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // This two-argument inflate attaches the new views to parent, so bind must search parent
    // itself rather than a returned root. That is why parent is checked for null above.
    inflater.inflate(R.layout.include_viewpager, parent);
    return bind(parent);
  }

  @NonNull
  public static IncludeViewpagerBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first missing view.
    int id;
    // cbLoopViewPager is looked up first, so if both views are absent the message names
    // cbLoopViewPager.
    missingId: {
      id = R.id.cbLoopViewPager;
      CBLoopViewPager cbLoopViewPager = ViewBindings.findChildViewById(rootView, id);
      if (cbLoopViewPager == null) {
        break missingId;
      }

      id = R.id.loPageTurningPoint;
      LinearLayout loPageTurningPoint = ViewBindings.findChildViewById(rootView, id);
      if (loPageTurningPoint == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any view that contains both ids can be bound,
      // whatever its own type.
      return new IncludeViewpagerBinding(rootView, cbLoopViewPager, loPageTurningPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
