/*
 * Binds im_fragment_server_msg_list: a LinearLayout root with a SwipeRefreshLayout and a
 * RecyclerView below it. bind looks up both views by id and throws if either is absent, so both
 * public fields are set whenever a binding exists.
 */
package com.galdevex.poem.im.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galdevex.poem.im.R;

public final class ImFragmentServerMsgListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Here refreshLayout is a SwipeRefreshLayout, while ImFragmentServerBinding's field of the same
   * name is a SmartRefreshLayout; both use R.id.refreshLayout, but each lookup searches only its
   * own root.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private ImFragmentServerMsgListBinding(@NonNull LinearLayout rootView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImFragmentServerMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImFragmentServerMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent may be null, since it is used only for the root's layout params; attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.im_fragment_server_msg_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImFragmentServerMsgListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // refreshLayout is looked up before recyclerView, so when both are absent the error names
      // refreshLayout.
      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ImFragmentServerMsgListBinding((LinearLayout) rootView, refreshLayout, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

