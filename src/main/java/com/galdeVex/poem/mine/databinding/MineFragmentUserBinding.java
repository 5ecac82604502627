/*
 * Binds the user-profile layout, whose root is a NestedScrollView, to six AppCompatTextView
 * children. inflate creates the tree and hands it to bind, which resolves all six or throws naming
 * the first one missing.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.mine.R;

public final class MineFragmentUserBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. bind casts the root to NestedScrollView, so a
   * root of another type throws ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView tvGold;

  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final AppCompatTextView tvIdentity;

  @NonNull
  public final AppCompatTextView tvIp;

  @NonNull
  public final AppCompatTextView tvRegisterTime;

  @NonNull
  public final AppCompatTextView tvSign;

  /**
   * Only reached from bind, so every field is non-null and fixed for the life of the binding.
   */
  private MineFragmentUserBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView tvGold, @NonNull AppCompatTextView tvId,
      @NonNull AppCompatTextView tvIdentity, @NonNull AppCompatTextView tvIp,
      @NonNull AppCompatTextView tvRegisterTime, @NonNull AppCompatTextView tvSign) {
    this.rootView = rootView;
    this.tvGold = tvGold;
    this.tvId = tvId;
    this.tvIdentity = tvIdentity;
    this.tvIp = tvIp;
    this.tvRegisterTime = tvRegisterTime;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineFragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent, so the root is not attached and gets no layout
    // parameters derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent is used only to derive layout parameters. Attachment happens below, so the
    // view handed to bind is always the inflated root.
    View root = inflater.inflate(R.layout.mine_fragment_user, parent, false);
    // attachToParent true assumes a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineFragmentUserBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // Breaking from missingId jumps past the return to the throw. id keeps the last ID tried,
    // which is the one not found.
    missingId: {
      id = R.id.tv_gold;
      AppCompatTextView tvGold = ViewBindings.findChildViewById(rootView, id);
      if (tvGold == null) {
        break missingId;
      }

      id = R.id.tv_id;
      AppCompatTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_identity;
      AppCompatTextView tvIdentity = ViewBindings.findChildViewById(rootView, id);
      if (tvIdentity == null) {
        break missingId;
      }

      id = R.id.tv_ip;
      AppCompatTextView tvIp = ViewBindings.findChildViewById(rootView, id);
      if (tvIp == null) {
        break missingId;
      }

      id = R.id.tv_register_time;
      AppCompatTextView tvRegisterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRegisterTime == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      AppCompatTextView tvSign = ViewBindings.findChildViewById(rootView, id);
      if (tvSign == null) {
        break missingId;
      }

      return new MineFragmentUserBinding((NestedScrollView) rootView, tvGold, tvId, tvIdentity,
          tvIp, tvRegisterTime, tvSign);
    }
    // If tv_gold through tv_ip resolve but tv_register_time does not, id equals
    // R.id.tv_register_time and the message carries its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
