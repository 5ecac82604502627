/*
 * Holds typed references to the children of one RelativeLayout-rooted notification layout. Both
 * inflate overloads expand the layout resource and pass its root to bind. bind looks up each child
 * by ID and then either builds an instance or throws, naming the first ID it could not find. The
 * constructor is private, so bind is the only way to get an instance, and every public field is
 * set once. The root is exposed both through getRoot and as llNotification.
 */
package com.galdevex.poem.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.data.R;

public final class LayoutCustomBigMediaNotificationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final AppCompatImageButton ivNext;

  @NonNull
  public final AppCompatImageButton ivPlay;

  @NonNull
  public final AppCompatImageButton ivPrevious;

  /**
   * This field is not looked up by ID: bind assigns the root view itself here, so it is the same
   * object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout llNotification;

  @NonNull
  public final AppCompatTextView tvSinger;

  @NonNull
  public final AppCompatTextView tvSongName;

  private LayoutCustomBigMediaNotificationBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivCover, @NonNull AppCompatImageButton ivNext,
      @NonNull AppCompatImageButton ivPlay, @NonNull AppCompatImageButton ivPrevious,
      @NonNull RelativeLayout llNotification, @NonNull AppCompatTextView tvSinger,
      @NonNull AppCompatTextView tvSongName) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.ivNext = ivNext;
    this.ivPlay = ivPlay;
    this.ivPrevious = ivPrevious;
    this.llNotification = llNotification;
    this.tvSinger = tvSinger;
    this.tvSongName = tvSongName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomBigMediaNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own XML layout params are not applied, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomBigMediaNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument is always false here, and parent is passed only so the root's layout
    // params resolve against it. Attaching is done by hand below, so attachToParent true with a
    // null parent throws on addView.
    View root = inflater.inflate(R.layout.layout_custom_big_media_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomBigMediaNotificationBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in a fixed order, so when several views are missing the exception names only
      // the first, for example iv_cover before iv_next.
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.iv_next;
      AppCompatImageButton ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.iv_play;
      AppCompatImageButton ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.iv_previous;
      AppCompatImageButton ivPrevious = ViewBindings.findChildViewById(rootView, id);
      if (ivPrevious == null) {
        break missingId;
      }

      // The cast is unchecked, so a root that is not a RelativeLayout fails here with a
      // ClassCastException instead of the missing-ID error.
      RelativeLayout llNotification = (RelativeLayout) rootView;

      id = R.id.tv_singer;
      AppCompatTextView tvSinger = ViewBindings.findChildViewById(rootView, id);
      if (tvSinger == null) {
        break missingId;
      }

      id = R.id.tv_song_name;
      AppCompatTextView tvSongName = ViewBindings.findChildViewById(rootView, id);
      if (tvSongName == null) {
        break missingId;
      }

      return new LayoutCustomBigMediaNotificationBinding((RelativeLayout) rootView, ivCover, ivNext,
          ivPlay, ivPrevious, llNotification, tvSinger, tvSongName);
    }
    // id still holds the ID of the lookup that failed, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
