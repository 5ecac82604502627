/*
 * Holds typed references for the study_fragment_poem_game layout: a FrameLayout root with a
 * ChatRoomLayout and a timer text. inflate creates the root detached, adds it to the parent only
 * on request, and hands it to bind, which looks up chat_room and then tv_timer and throws, naming
 * the first one that is absent.
 */
package com.galdevex.poem.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.galdevex.common.view.chatroom.ChatRoomLayout;

import com.galdevex.poem.study.R;

public final class StudyFragmentPoemGameBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ChatRoomLayout chatRoom;

  @NonNull
  public final AppCompatTextView tvTimer;

  public StudyFragmentPoemGameBinding(@NonNull FrameLayout rootView,
      @NonNull ChatRoomLayout chatRoom, @NonNull AppCompatTextView tvTimer) {
    this.rootView = rootView;
    this.chatRoom = chatRoom;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyFragmentPoemGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyFragmentPoemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the root itself is returned; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.study_fragment_poem_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyFragmentPoemGameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.chat_room;
      ChatRoomLayout chatRoom = rootView.findViewById(id);
      if (chatRoom == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      AppCompatTextView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      // The root cast requires the layout's top view to be a FrameLayout.
      return new StudyFragmentPoemGameBinding((FrameLayout) rootView, chatRoom, tvTimer);
    }
    // Only a break reaches this point, so id is the lookup that failed; for example, it is the
    // tv_timer id when the chat room was found but the timer was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
