/*
 * Binds the mine_layout_statement layout to its two text views, myContact and statement, beneath a
 * scrolling root. The inflate methods create the view tree, attach it to a parent only when asked,
 * and pass the root to bind. bind looks up myContact first and statement second. It throws a
 * NullPointerException naming the first id it cannot find, so a binding exists only when both
 * views are present.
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

public final class MineLayoutStatementBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatTextView myContact;

  @NonNull
  public final AppCompatTextView statement;

  private MineLayoutStatementBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatTextView myContact, @NonNull AppCompatTextView statement) {
    this.rootView = rootView;
    this.myContact = myContact;
    this.statement = statement;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MineLayoutStatementBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are ignored during inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineLayoutStatementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the next step, so this call returns the layout's root and not the
    // parent.
    View root = inflater.inflate(R.layout.mine_layout_statement, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MineLayoutStatementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first child view that is not found.
    int id;
    missingId: {
      id = R.id.myContact;
      AppCompatTextView myContact = ViewBindings.findChildViewById(rootView, id);
      if (myContact == null) {
        break missingId;
      }

      id = R.id.statement;
      AppCompatTextView statement = ViewBindings.findChildViewById(rootView, id);
      if (statement == null) {
        break missingId;
      }

      // The root has to be a NestedScrollView, or this cast throws a ClassCastException.
      return new MineLayoutStatementBinding((NestedScrollView) rootView, myContact, statement);
    }
    // For example, a layout without statement yields a message naming the statement id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
