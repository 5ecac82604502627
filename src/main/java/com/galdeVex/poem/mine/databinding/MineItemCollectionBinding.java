/*
 * Binds one collection item layout: a LinearLayout root holding two RelativeLayout containers and
 * four text views. inflate builds the row and passes it to bind. bind looks up all six children by
 * ID and either returns a complete binding or throws naming the first one not found.
 */
package com.galdevex.poem.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.poem.mine.R;

public final class MineItemCollectionBinding implements ViewBinding {
  /**
   * Outer row returned by getRoot. It is distinct from itemCollection, which is a child found by
   * its own ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView delete;

  @NonNull
  public final AppCompatTextView digest;

  @NonNull
  public final AppCompatTextView from;

  /**
   * Looked up below the root by item_collection. findChildViewById skips the root itself, so this
   * cannot be the LinearLayout root.
   */
  @NonNull
  public final RelativeLayout itemCollection;

  @NonNull
  public final RelativeLayout itemRight;

  @NonNull
  public final AppCompatTextView title;

  /**
   * Private. bind passes all six children after checking each is non-null.
   */
  private MineItemCollectionBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView delete, @NonNull AppCompatTextView digest,
      @NonNull AppCompatTextView from, @NonNull RelativeLayout itemCollection,
      @NonNull RelativeLayout itemRight, @NonNull AppCompatTextView title) {
    this.rootView = rootView;
    this.delete = delete;
    this.digest = digest;
    this.from = from;
    this.itemCollection = itemCollection;
    this.itemRight = itemRight;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MineItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here. Attaching is deferred so that bind
    // receives the row itself rather than the parent.
    View root = inflater.inflate(R.layout.mine_item_collection, parent, false);
    if (attachToParent) {
      // Assumes parent is non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineItemCollectionBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    // The lookup order (delete, digest, from, item_collection, item_right, title) decides which ID
    // is reported when several are missing.
    missingId: {
      id = R.id.delete;
      AppCompatTextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.digest;
      AppCompatTextView digest = ViewBindings.findChildViewById(rootView, id);
      if (digest == null) {
        break missingId;
      }

      id = R.id.from;
      AppCompatTextView from = ViewBindings.findChildViewById(rootView, id);
      if (from == null) {
        break missingId;
      }

      id = R.id.item_collection;
      RelativeLayout itemCollection = ViewBindings.findChildViewById(rootView, id);
      if (itemCollection == null) {
        break missingId;
      }

      id = R.id.item_right;
      RelativeLayout itemRight = ViewBindings.findChildViewById(rootView, id);
      if (itemRight == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new MineItemCollectionBinding((LinearLayout) rootView, delete, digest, from,
          itemCollection, itemRight, title);
    }
    // Example: if delete, digest and from resolve but item_collection does not, id is
    // R.id.item_collection and its package:type/entry name goes into the message. item_right and
    // title are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
