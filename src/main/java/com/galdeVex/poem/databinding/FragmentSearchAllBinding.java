/*
 * Binds fragment_search_all, a FrameLayout root that groups search results into five sections:
 * poem, poet, user, work and others. Each section has a LinearLayout, a RecyclerView and a
 * ColorTextView title, and all but others also have an AppCompatTextView "more" view. An included
 * view stub holder layout is exposed as a nested ComViewStubHolderBinding. inflate builds the tree
 * and forwards its root to bind, which resolves every ID in order and either returns a binding
 * with all twenty public fields set or throws on the first ID it cannot find.
 */
package com.galdeVex.poem.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdeVex.poem.R;
import com.galdevex.common.databinding.ComViewStubHolderBinding;
import com.galdevex.common.view.ColorTextView;

public final class FragmentSearchAllBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Wraps the included view stub holder; its own child views are reached through this binding, not
   * through fields of this class.
   */
  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  /**
   * First of five section containers (others, poem, poet, user, work); the recycler and title
   * fields below follow the same five-way split.
   */
  @NonNull
  public final LinearLayout llOthers;

  @NonNull
  public final LinearLayout llPoem;

  @NonNull
  public final LinearLayout llPoet;

  @NonNull
  public final LinearLayout llUser;

  @NonNull
  public final LinearLayout llWork;

  @NonNull
  public final RecyclerView recyclerOthers;

  @NonNull
  public final RecyclerView recyclerPoem;

  @NonNull
  public final RecyclerView recyclerPoet;

  @NonNull
  public final RecyclerView recyclerUser;

  @NonNull
  public final RecyclerView recyclerWork;

  /**
   * The others section has a title but, unlike the other four sections, no "more" view among the
   * fields.
   */
  @NonNull
  public final ColorTextView tvOthersTitle;

  @NonNull
  public final AppCompatTextView tvPoemMore;

  @NonNull
  public final ColorTextView tvPoemTitle;

  @NonNull
  public final AppCompatTextView tvPoetMore;

  @NonNull
  public final ColorTextView tvPoetTitle;

  @NonNull
  public final AppCompatTextView tvUserMore;

  @NonNull
  public final ColorTextView tvUserTitle;

  @NonNull
  public final AppCompatTextView tvWorkMore;

  @NonNull
  public final ColorTextView tvWorkTitle;

  /**
   * Private so that instances come only from bind, which ensures every argument is non-null; the
   * arguments follow field order, and swapping two of the same type, such as two RecyclerViews,
   * would compile but wire the wrong views.
   */
  private FragmentSearchAllBinding(@NonNull FrameLayout rootView,
      @NonNull ComViewStubHolderBinding layoutViewStub, @NonNull LinearLayout llOthers,
      @NonNull LinearLayout llPoem, @NonNull LinearLayout llPoet, @NonNull LinearLayout llUser,
      @NonNull LinearLayout llWork, @NonNull RecyclerView recyclerOthers,
      @NonNull RecyclerView recyclerPoem, @NonNull RecyclerView recyclerPoet,
      @NonNull RecyclerView recyclerUser, @NonNull RecyclerView recyclerWork,
      @NonNull ColorTextView tvOthersTitle, @NonNull AppCompatTextView tvPoemMore,
      @NonNull ColorTextView tvPoemTitle, @NonNull AppCompatTextView tvPoetMore,
      @NonNull ColorTextView tvPoetTitle, @NonNull AppCompatTextView tvUserMore,
      @NonNull ColorTextView tvUserTitle, @NonNull AppCompatTextView tvWorkMore,
      @NonNull ColorTextView tvWorkTitle) {
    this.rootView = rootView;
    this.layoutViewStub = layoutViewStub;
    this.llOthers = llOthers;
    this.llPoem = llPoem;
    this.llPoet = llPoet;
    this.llUser = llUser;
    this.llWork = llWork;
    this.recyclerOthers = recyclerOthers;
    this.recyclerPoem = recyclerPoem;
    this.recyclerPoet = recyclerPoet;
    this.recyclerUser = recyclerUser;
    this.recyclerWork = recyclerWork;
    this.tvOthersTitle = tvOthersTitle;
    this.tvPoemMore = tvPoemMore;
    this.tvPoemTitle = tvPoemTitle;
    this.tvPoetMore = tvPoetMore;
    this.tvPoetTitle = tvPoetTitle;
    this.tvUserMore = tvUserMore;
    this.tvUserTitle = tvUserTitle;
    this.tvWorkMore = tvWorkMore;
    this.tvWorkTitle = tvWorkTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchAllBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; when attachToParent is true the root
    // is added to it afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_search_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchAllBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the ID that was not found.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path with break,
    // skipping the constructor; the return inside the block runs only when all twenty IDs resolve.
    missingId: {
      id = R.id.layout_view_stub;
      // Looked up as a plain View and then wrapped by ComViewStubHolderBinding.bind, whose result
      // is stored in place of the view.
      View layoutViewStub = ViewBindings.findChildViewById(rootView, id);
      if (layoutViewStub == null) {
        break missingId;
      }
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

      id = R.id.ll_others;
      LinearLayout llOthers = ViewBindings.findChildViewById(rootView, id);
      if (llOthers == null) {
        break missingId;
      }

      id = R.id.ll_poem;
      LinearLayout llPoem = ViewBindings.findChildViewById(rootView, id);
      if (llPoem == null) {
        break missingId;
      }

      id = R.id.ll_poet;
      LinearLayout llPoet = ViewBindings.findChildViewById(rootView, id);
      if (llPoet == null) {
        break missingId;
      }

      id = R.id.ll_user;
      LinearLayout llUser = ViewBindings.findChildViewById(rootView, id);
      if (llUser == null) {
        break missingId;
      }

      id = R.id.ll_work;
      LinearLayout llWork = ViewBindings.findChildViewById(rootView, id);
      if (llWork == null) {
        break missingId;
      }

      id = R.id.recycler_others;
      RecyclerView recyclerOthers = ViewBindings.findChildViewById(rootView, id);
      if (recyclerOthers == null) {
        break missingId;
      }

      id = R.id.recycler_poem;
      RecyclerView recyclerPoem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPoem == null) {
        break missingId;
      }

      id = R.id.recycler_poet;
      RecyclerView recyclerPoet = ViewBindings.findChildViewById(rootView, id);
      if (recyclerPoet == null) {
        break missingId;
      }

      id = R.id.recycler_user;
      RecyclerView recyclerUser = ViewBindings.findChildViewById(rootView, id);
      if (recyclerUser == null) {
        break missingId;
      }

      id = R.id.recycler_work;
      RecyclerView recyclerWork = ViewBindings.findChildViewById(rootView, id);
      if (recyclerWork == null) {
        break missingId;
      }

      // Lookups run in alphabetical order of ID, so titles and "more" views come after all
      // containers and lists; if both ll_user and tv_work_title are missing, only ll_user is named
      // in the error.
      id = R.id.tv_others_title;
      ColorTextView tvOthersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOthersTitle == null) {
        break missingId;
      }

      id = R.id.tv_poem_more;
      AppCompatTextView tvPoemMore = ViewBindings.findChildViewById(rootView, id);
      if (tvPoemMore == null) {
        break missingId;
      }

      id = R.id.tv_poem_title;
      ColorTextView tvPoemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPoemTitle == null) {
        break missingId;
      }

      id = R.id.tv_poet_more;
      AppCompatTextView tvPoetMore = ViewBindings.findChildViewById(rootView, id);
      if (tvPoetMore == null) {
        break missingId;
      }

      id = R.id.tv_poet_title;
      ColorTextView tvPoetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPoetTitle == null) {
        break missingId;
      }

      id = R.id.tv_user_more;
      AppCompatTextView tvUserMore = ViewBindings.findChildViewById(rootView, id);
      if (tvUserMore == null) {
        break missingId;
      }

      id = R.id.tv_user_title;
      ColorTextView tvUserTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvUserTitle == null) {
        break missingId;
      }

      id = R.id.tv_work_more;
      AppCompatTextView tvWorkMore = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkMore == null) {
        break missingId;
      }

      id = R.id.tv_work_title;
      ColorTextView tvWorkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; with any other root it throws
      // ClassCastException even after every child lookup succeeded.
      return new FragmentSearchAllBinding((FrameLayout) rootView, binding_layoutViewStub,
          llOthers, llPoem, llPoet, llUser, llWork, recyclerOthers, recyclerPoem, recyclerPoet,
          recyclerUser, recyclerWork, tvOthersTitle, tvPoemMore, tvPoemTitle, tvPoetMore,
          tvPoetTitle, tvUserMore, tvUserTitle, tvWorkMore, tvWorkTitle);
    }
    // The reported name comes from the last id assigned before the break; a missing recycler_poet
    // yields a message ending in "id/recycler_poet".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
