/*
 * Binds the mine_item_redeem_center layout, whose root is a CardView, and exposes a FrameLayout, a
 * gift image and four text views. inflate creates the tree and passes it to bind. bind resolves
 * the six children in declaration order and either returns a fully populated instance or throws a
 * NullPointerException carrying the resource name of the first id it could not find. The fields
 * are final and set once in the private constructor, so a binding never holds a partly resolved
 * layout.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.mine.R;

public final class MineItemRedeemCenterBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FrameLayout fl;

  @NonNull
  public final AppCompatImageView ivGift;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvExchange;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvScore;

  private MineItemRedeemCenterBinding(@NonNull CardView rootView, @NonNull FrameLayout fl,
      @NonNull AppCompatImageView ivGift, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvExchange, @NonNull AppCompatTextView tvName,
      @NonNull AppCompatTextView tvScore) {
    this.rootView = rootView;
    this.fl = fl;
    this.ivGift = ivGift;
    this.tvDesc = tvDesc;
    this.tvExchange = tvExchange;
    this.tvName = tvName;
    this.tvScore = tvScore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Narrows the ViewBinding return type to CardView so callers can use card properties without a
    // cast.
    return rootView;
  }

  @NonNull
  public static MineItemRedeemCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout params for the root, and the
    // view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemRedeemCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mine_item_redeem_center, parent, false);
    // Attaching happens here, after inflation, so the inflate call above still returns the card
    // itself.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemRedeemCenterBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.fl;
      FrameLayout fl = ViewBindings.findChildViewById(rootView, id);
      if (fl == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      AppCompatImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_exchange;
      AppCompatTextView tvExchange = ViewBindings.findChildViewById(rootView, id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tv_name;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_score;
      AppCompatTextView tvScore = ViewBindings.findChildViewById(rootView, id);
      if (tvScore == null) {
        break missingId;
      }

      return new MineItemRedeemCenterBinding((CardView) rootView, fl, ivGift, tvDesc, tvExchange,
          tvName, tvScore);
    }
    // getResourceName turns the int id into its full resource name, in the form
    // package:id/tv_score, so the message is readable. If tv_score alone is absent, the first five
    // lookups succeed and this line runs with id equal to R.id.tv_score.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
