/*
 * Binds the layout_coustom_media_notification layout: a LinearLayout root with an ImageView, three
 * AppCompatImageButton views and two text views. inflate creates the layout and hands its root to
 * bind, which looks up six child ids in order and throws naming the first missing one. The root is
 * exposed twice, through getRoot and through llNotification, because bind assigns the root itself
 * to that field rather than searching for it.
 */
package com.galdevex.poem.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.data.R;

public final class LayoutCoustomMediaNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * ivCover is declared as a plain ImageView, unlike the three AppCompatImageButton fields, so the
   * view under iv_cover only needs to be an ImageView.
   */
  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final AppCompatImageButton ivNext;

  @NonNull
  public final AppCompatImageButton ivPlay;

  @NonNull
  public final AppCompatImageButton ivPrevious;

  @NonNull
  public final LinearLayout llNotification;

  @NonNull
  public final AppCompatTextView tvSinger;

  @NonNull
  public final AppCompatTextView tvSongName;

  private LayoutCoustomMediaNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivCover, @NonNull AppCompatImageButton ivNext,
      @NonNull AppCompatImageButton ivPlay, @NonNull AppCompatImageButton ivPrevious,
      @NonNull LinearLayout llNotification, @NonNull AppCompatTextView tvSinger,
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
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCoustomMediaNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCoustomMediaNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching returns the layout's own root; addView below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_coustom_media_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCoustomMediaNotificationBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id so the exception can name the missing view.
    int id;
    // Order: iv_cover, iv_next, iv_play, iv_previous, then tv_singer and tv_song_name; the first
    // null exits the block.
    missingId: {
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

      // llNotification is the root view itself rather than a child, so it is cast instead of
      // looked up and can never be missing; a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout llNotification = (LinearLayout) rootView;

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

      return new LayoutCoustomMediaNotificationBinding((LinearLayout) rootView, ivCover, ivNext,
          ivPlay, ivPrevious, llNotification, tvSinger, tvSongName);
    }
    // Example: if the four image views are found but tv_singer is not, id holds R.id.tv_singer and
    // tv_song_name is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
