/*
 * Binds the font setting layout. inflate builds R.layout.mine_activity_font_setting and passes the
 * root to bind. bind finds three poem text views and a RecyclerView, and wraps the two included
 * layouts, the header and the view stub holder, in their own bindings. Only a fully resolved set
 * of views reaches the private constructor, so every public field is non-null afterward. The first
 * missing id aborts bind with a NullPointerException naming it.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.common.databinding.ComViewStubHolderBinding;
import com.galdevex.poem.mine.R;

public final class MineActivityFontSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  /**
   * Binding of the included view stub holder layout, kept as a binding so that its children are
   * reachable.
   */
  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  @NonNull
  public final AppCompatTextView poemContent;

  @NonNull
  public final AppCompatTextView poemFrom;

  @NonNull
  public final AppCompatTextView poemTitle;

  @NonNull
  public final RecyclerView recyclerView;

  private MineActivityFontSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ComLayoutHeadBinding layoutHead, @NonNull ComViewStubHolderBinding layoutViewStub,
      @NonNull AppCompatTextView poemContent, @NonNull AppCompatTextView poemFrom,
      @NonNull AppCompatTextView poemTitle, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.layoutHead = layoutHead;
    this.layoutViewStub = layoutViewStub;
    this.poemContent = poemContent;
    this.poemFrom = poemFrom;
    this.poemTitle = poemTitle;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineActivityFontSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attachment, so the caller must place
    // the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineActivityFontSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. Attaching is done by addView afterward, so the
    // view handed to bind is the inflated root, not the parent; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.mine_activity_font_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineActivityFontSettingBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id, which is then reported.
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves it pointing at the first view not
      // found; the lookups after it are skipped.
      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.layout_view_stub;
      View layoutViewStub = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewStub == null) {
        break missingId;
      }
      // Both included layouts are turned into bindings as soon as they are found; the raw Views
      // are not kept.
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

      id = R.id.poem_content;
      AppCompatTextView poemContent = ViewBindings.findChildViewById(rootView, id);
      if (poemContent == null) {
        break missingId;
      }

      id = R.id.poem_from;
      AppCompatTextView poemFrom = ViewBindings.findChildViewById(rootView, id);
      if (poemFrom == null) {
        break missingId;
      }

      id = R.id.poem_title;
      AppCompatTextView poemTitle = ViewBindings.findChildViewById(rootView, id);
      if (poemTitle == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; rootView must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new MineActivityFontSettingBinding((LinearLayout) rootView, binding_layoutHead,
          binding_layoutViewStub, poemContent, poemFrom, poemTitle, recyclerView);
    }
    // Example: if recyclerView is absent, the five earlier lookups pass, id holds
    // R.id.recyclerView, and the exception message ends with "id/recyclerView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
