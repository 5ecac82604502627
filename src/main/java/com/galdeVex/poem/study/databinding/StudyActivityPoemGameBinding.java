/*
 * Binds the study_activity_poem_game layout: a ChatRoomLayout, a header wrapped in
 * ComLayoutHeadBinding, and a timer text view. inflate builds the tree and passes its root to
 * bind. bind finds the three children in order and builds the instance only when all exist;
 * otherwise it throws NullPointerException naming the first missing id.
 */
package com.galdevex.poem.study.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.databinding.ComLayoutHeadBinding;
import com.galdevex.common.view.chatroom.ChatRoomLayout;
import com.galdevex.poem.study.R;

public final class StudyActivityPoemGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ChatRoomLayout chatRoom;

  @NonNull
  public final ComLayoutHeadBinding layoutHead;

  @NonNull
  public final AppCompatTextView tvTimer;

  private StudyActivityPoemGameBinding(@NonNull LinearLayout rootView,
      @NonNull ChatRoomLayout chatRoom, @NonNull ComLayoutHeadBinding layoutHead,
      @NonNull AppCompatTextView tvTimer) {
    this.rootView = rootView;
    this.chatRoom = chatRoom;
    this.layoutHead = layoutHead;
    this.tvTimer = tvTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyActivityPoemGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyActivityPoemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so parent only lends layout parameters; attachToParent may be true only
    // with a non-null parent.
    View root = inflater.inflate(R.layout.study_activity_poem_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyActivityPoemGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.chat_room;
      // The lookup result is cast to ChatRoomLayout, so a view of a different class under
      // chat_room throws ClassCastException rather than the missing-view exception.
      ChatRoomLayout chatRoom = ViewBindings.findChildViewById(rootView, id);
      if (chatRoom == null) {
        break missingId;
      }

      id = R.id.layout_head;
      View layoutHead = ViewBindings.findChildViewById(rootView, id);
      if (layoutHead == null) {
        break missingId;
      }
      // The head is exposed as a nested binding, so its children are reached through layoutHead
      // rather than as fields of this class.
      ComLayoutHeadBinding binding_layoutHead = ComLayoutHeadBinding.bind(layoutHead);

      id = R.id.tv_timer;
      // If chat_room and layout_head exist but tv_timer does not, id is R.id.tv_timer at the break
      // and the message names tv_timer.
      AppCompatTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // Reached only with all three views found; the root must be a LinearLayout for the cast.
      return new StudyActivityPoemGameBinding((LinearLayout) rootView, chatRoom, binding_layoutHead,
          tvTimer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
