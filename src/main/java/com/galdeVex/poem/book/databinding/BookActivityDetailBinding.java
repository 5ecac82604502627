/*
 * Gives typed access to the views of the book_activity_detail layout, so callers don't have to
 * call findViewById themselves. Both inflate methods build the view tree and pass it to bind. bind
 * looks up each view by id in a fixed order. It either builds the binding from all of them or
 * throws, naming the first one it could not find. Every field is final and is set once by the
 * constructor, so a binding holds the views that were in the tree when bind ran.
 */
package com.galdevex.poem.book.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.galdevex.poem.book.R;
import com.galdevex.poem.book.view.PlayerVoiceView;
import com.galdevex.common.databinding.ComViewStubHolderBinding;
import com.galdevex.common.view.tablayout.TabLayout;
import com.galdevex.view.PinyinTextView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public final class BookActivityDetailBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the view it receives to RelativeLayout, so this is the same
   * object that was passed to bind.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LL;

  @NonNull
  public final FloatingActionButton fabVoice;

  @NonNull
  public final ImageButton ibCollection;

  @NonNull
  public final ImageButton ibListen;

  @NonNull
  public final ImageButton ibMore;

  @NonNull
  public final ImageButton ibShare;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final AppCompatImageView ivSlidUp;

  /**
   * Holds the binding of an included layout, not a plain view. bind wraps the view found under
   * layout_view_stub with ComViewStubHolderBinding.bind, so that layout's children are reached
   * through this field.
   */
  @NonNull
  public final ComViewStubHolderBinding layoutViewStub;

  @NonNull
  public final NestedScrollView nestedSV;

  @NonNull
  public final PinyinTextView poemContent;

  @NonNull
  public final PlayerVoiceView playerVoice;

  @NonNull
  public final AppCompatTextView poemFrom;

  @NonNull
  public final AppCompatTextView poemTitle;

  @NonNull
  public final AppCompatTextView poemTone;

  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Stores the references as given, with no checks. Only bind ensures that each one was found in
   * the same tree, so a direct caller must guarantee that itself.
   */
  public BookActivityDetailBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout LL,
      @NonNull FloatingActionButton fabVoice, @NonNull ImageButton ibCollection,
      @NonNull ImageButton ibListen, @NonNull ImageButton ibMore, @NonNull ImageButton ibShare,
      @NonNull ImageButton ivBack, @NonNull AppCompatImageView ivSlidUp,
      @NonNull ComViewStubHolderBinding layoutViewStub, @NonNull NestedScrollView nestedSV,
      @NonNull PinyinTextView poemContent, @NonNull PlayerVoiceView playerVoice,
      @NonNull AppCompatTextView poemFrom,
      @NonNull AppCompatTextView poemTitle, @NonNull AppCompatTextView poemTone,
      @NonNull SlidingUpPanelLayout slidingLayout, @NonNull TabLayout tabLayout,
      @NonNull AppCompatTextView tvTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.LL = LL;
    this.fabVoice = fabVoice;
    this.ibCollection = ibCollection;
    this.ibListen = ibListen;
    this.ibMore = ibMore;
    this.ibShare = ibShare;
    this.ivBack = ivBack;
    this.ivSlidUp = ivSlidUp;
    this.layoutViewStub = layoutViewStub;
    this.nestedSV = nestedSV;
    this.poemContent = poemContent;
    this.playerVoice = playerVoice;
    this.poemFrom = poemFrom;
    this.poemTitle = poemTitle;
    this.poemTone = poemTone;
    this.slidingLayout = slidingLayout;
    this.tabLayout = tabLayout;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout, so callers can use RelativeLayout
   * methods without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the inflater creates no layout params for the root, and the caller
   * has to attach the returned root itself.
   */
  @NonNull
  public static BookActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the root
    // from the parent's type, while the attachment itself is left to the step below.
    View root = inflater.inflate(R.layout.book_activity_detail, parent, false);
    // attachToParent set to true needs a non-null parent, because a null parent makes this addView
    // call throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated by any means, as long as its root is a RelativeLayout and it contains
   * every id looked up below.
   */
  @NonNull
  public static BookActivityDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block and skips the return, so control reaches the throw
    // with id still holding the id that failed. When several views are absent, only the first one
    // in this order is reported.
    missingId: {
      id = R.id.LL;
      LinearLayout LL = rootView.findViewById(id);
      if (LL == null) {
        break missingId;
      }

      id = R.id.fab_voice;
      FloatingActionButton fabVoice = rootView.findViewById(id);
      if (fabVoice == null) {
        break missingId;
      }

      id = R.id.ib_collection;
      ImageButton ibCollection = rootView.findViewById(id);
      if (ibCollection == null) {
        break missingId;
      }

      id = R.id.ib_listen;
      ImageButton ibListen = rootView.findViewById(id);
      if (ibListen == null) {
        break missingId;
      }

      id = R.id.ib_more;
      ImageButton ibMore = rootView.findViewById(id);
      if (ibMore == null) {
        break missingId;
      }

      id = R.id.ib_share;
      ImageButton ibShare = rootView.findViewById(id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageButton ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_slidUp;
      AppCompatImageView ivSlidUp = rootView.findViewById(id);
      if (ivSlidUp == null) {
        break missingId;
      }

      // Only the presence of the included layout's root is checked here. Its own children are
      // resolved by ComViewStubHolderBinding.bind.
      id = R.id.layout_view_stub;
      View layoutViewStub = rootView.findViewById(id);
      if (layoutViewStub == null) {
        break missingId;
      }
      ComViewStubHolderBinding binding_layoutViewStub = ComViewStubHolderBinding.bind(layoutViewStub);

      id = R.id.nestedSV;
      NestedScrollView nestedSV = rootView.findViewById(id);
      if (nestedSV == null) {
        break missingId;
      }

      id = R.id.poemContent;
      PinyinTextView poemContent = rootView.findViewById(id);
      if (poemContent == null) {
        break missingId;
      }

      id = R.id.player_voice;
      PlayerVoiceView playerVoice = rootView.findViewById(id);
      if (playerVoice == null) {
        break missingId;
      }

      id = R.id.poemFrom;
      AppCompatTextView poemFrom = rootView.findViewById(id);
      if (poemFrom == null) {
        break missingId;
      }

      id = R.id.poemTitle;
      AppCompatTextView poemTitle = rootView.findViewById(id);
      if (poemTitle == null) {
        break missingId;
      }

      id = R.id.poemTone;
      AppCompatTextView poemTone = rootView.findViewById(id);
      if (poemTone == null) {
        break missingId;
      }

      id = R.id.sliding_layout;
      SlidingUpPanelLayout slidingLayout = rootView.findViewById(id);
      if (slidingLayout == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast expects the layout root to be a RelativeLayout. A root of another type throws
      // ClassCastException here, even after every lookup has succeeded.
      return new BookActivityDetailBinding((RelativeLayout) rootView, LL, fabVoice, ibCollection,
          ibListen, ibMore, ibShare, ivBack, ivSlidUp, binding_layoutViewStub, nestedSV,
          poemContent, playerVoice, poemFrom, poemTitle, poemTone, slidingLayout, tabLayout, tvTitle, viewPager);
    }
    // Example: if fab_voice is absent, id still holds R.id.fab_voice, getResourceName returns a
    // name of the form package:id/fab_voice, and the exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
