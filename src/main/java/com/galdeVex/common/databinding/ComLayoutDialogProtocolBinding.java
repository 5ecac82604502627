/*
 * Binds the protocol dialog layout, exposing a button, three text views and a relative layout,
 * with a FrameLayout as the root. The inflate overloads load R.layout.com_layout_dialog_protocol
 * and delegate to bind. bind checks the five children in order and either returns a complete
 * binding or throws naming the first ID it could not find. The caller then reads the fields and
 * calls getRoot to place the view.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;

public final class ComLayoutDialogProtocolBinding implements ViewBinding {
  /**
   * Declared FrameLayout because bind casts the root to that type; getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatButton btAgree;

  @NonNull
  public final AppCompatTextView content;

  /**
   * Here rl is a RelativeLayout; the same ID in the placard layout is a LinearLayout, and each
   * binding searches only its own tree.
   */
  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final AppCompatTextView title;

  @NonNull
  public final AppCompatTextView tvNotUse;

  private ComLayoutDialogProtocolBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatButton btAgree, @NonNull AppCompatTextView content,
      @NonNull RelativeLayout rl, @NonNull AppCompatTextView title,
      @NonNull AppCompatTextView tvNotUse) {
    this.rootView = rootView;
    this.btAgree = btAgree;
    this.content = content;
    this.rl = rl;
    this.title = title;
    this.tvNotUse = tvNotUse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComLayoutDialogProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which skips any addView call.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLayoutDialogProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout parameters only; attach stays false so the view is never added
    // twice.
    View root = inflater.inflate(R.layout.com_layout_dialog_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutDialogProtocolBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The order of these checks decides which ID is named when more than one child is absent.
      id = R.id.bt_agree;
      AppCompatButton btAgree = ViewBindings.findChildViewById(rootView, id);
      if (btAgree == null) {
        break missingId;
      }

      id = R.id.content;
      AppCompatTextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rl;
      RelativeLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_not_use;
      AppCompatTextView tvNotUse = ViewBindings.findChildViewById(rootView, id);
      if (tvNotUse == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout's root element is a FrameLayout.
      return new ComLayoutDialogProtocolBinding((FrameLayout) rootView, btAgree, content, rl, title,
          tvNotUse);
    }
    // id still holds the ID that failed; getResourceName makes the message readable, for example
    // one ending in id/tv_not_use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
