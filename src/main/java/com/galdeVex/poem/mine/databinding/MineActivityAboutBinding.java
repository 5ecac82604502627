/*
 * Wraps the views of the mine_activity_about layout in one object, so callers reach them through
 * final fields instead of repeated lookups. Both inflate overloads build the view tree from the
 * layout resource and pass its root to bind. bind finds each required child by id, wraps the
 * included header in its own binding and only then calls the private constructor. bind can also be
 * used on a tree inflated elsewhere, as long as its root is a RelativeLayout that holds every
 * required id.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.poem.mine.R;

public final class MineActivityAboutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivLauncher;

  /**
   * Holds a nested binding rather than a plain view, so the header's own children are reached as
   * fields of layoutHead.
   */
  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final AppCompatTextView slogan;

  @NonNull
  public final AppCompatTextView tvAppName;

  @NonNull
  public final AppCompatTextView tvStatement;

  @NonNull
  public final AppCompatTextView tvVersion;

  private MineActivityAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivLauncher, @NonNull ComLayoutHeadBinding layoutHead,
      @NonNull AppCompatTextView slogan, @NonNull AppCompatTextView tvAppName,
      @NonNull AppCompatTextView tvStatement, @NonNull AppCompatTextView tvVersion) {
    this.rootView = rootView;
    this.ivLauncher = ivLauncher;
    this.layoutHead = layoutHead;
    this.slogan = slogan;
    this.tvAppName = tvAppName;
    this.tvStatement = tvStatement;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new root gets no layout params from a container; the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true, inflate returns parent instead of the new root,
    // and bind would search the wrong tree; parent still supplies layout params. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.mine_activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityAboutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several ids are absent the message names the first
      // one tried: if tv_appName and tv_version are both missing, it reports tv_appName.
      id = R.id.iv_launcher;
      AppCompatImageView ivLauncher = ViewBindings.findChildViewById(rootView, id);
      if (ivLauncher == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.slogan;
      AppCompatTextView slogan = ViewBindings.findChildViewById(rootView, id);
      if (slogan == null) {
        break missingId;
      }

      id = R.id.tv_appName;
      AppCompatTextView tvAppName = ViewBindings.findChildViewById(rootView, id);
      if (tvAppName == null) {
        break missingId;
      }

      id = R.id.tv_statement;
      AppCompatTextView tvStatement = ViewBindings.findChildViewById(rootView, id);
      if (tvStatement == null) {
        break missingId;
      }

      id = R.id.tv_version;
      AppCompatTextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException, not with the missing-view message.
      return new MineActivityAboutBinding((RelativeLayout) rootView, ivLauncher, binding_layoutHead,
          slogan, tvAppName, tvStatement, tvVersion);
    }
    // Reached only through a break, so id still holds the id that was just tried and not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
