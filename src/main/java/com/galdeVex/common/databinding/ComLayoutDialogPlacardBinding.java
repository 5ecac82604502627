/*
 * Binds the placard dialog layout, which combines two buttons, a close image, nested containers, a
 * picture, a MaxHeightScrollView and a WebView. inflate loads R.layout.com_layout_dialog_placard
 * and passes the root to bind. bind fetches all nine children in a fixed sequence and builds the
 * binding only when every one is found; otherwise it throws with the name of the first missing ID.
 * The fields are then read directly by whatever code shows the dialog.
 */
package com.galdevex.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galdevex.common.R;
import com.galdevex.common.view.MaxHeightScrollView;

public final class ComLayoutDialogPlacardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btKnow;

  @NonNull
  public final AppCompatButton btWatch;

  /**
   * close is a view field, not a method; it holds the image view with ID close.
   */
  @NonNull
  public final AppCompatImageView close;

  @NonNull
  public final RelativeLayout contain;

  @NonNull
  public final LinearLayout llContain;

  @NonNull
  public final AppCompatImageView pic;

  /**
   * The ID rl also appears in the protocol dialog, where it is a RelativeLayout; each binding
   * resolves it within its own layout, so the types may differ.
   */
  @NonNull
  public final LinearLayout rl;

  /**
   * Typed with the project's own scroll view class, so the layout element must be that exact class
   * or a subclass for the cast in bind to pass.
   */
  @NonNull
  public final MaxHeightScrollView scrollView;

  /**
   * Holds the platform WebView from the layout; the binding neither configures nor destroys it, so
   * its lifecycle belongs to the caller.
   */
  @NonNull
  public final WebView webView;

  /**
   * All nine references arrive already checked as non-null by bind; the constructor is private so
   * no other path can create a partially filled binding.
   */
  private ComLayoutDialogPlacardBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton btKnow, @NonNull AppCompatButton btWatch,
      @NonNull AppCompatImageView close, @NonNull RelativeLayout contain,
      @NonNull LinearLayout llContain, @NonNull AppCompatImageView pic, @NonNull LinearLayout rl,
      @NonNull MaxHeightScrollView scrollView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.btKnow = btKnow;
    this.btWatch = btWatch;
    this.close = close;
    this.contain = contain;
    this.llContain = llContain;
    this.pic = pic;
    this.rl = rl;
    this.scrollView = scrollView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComLayoutDialogPlacardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComLayoutDialogPlacardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; the view is attached separately below so
    // bind always receives the standalone root.
    View root = inflater.inflate(R.layout.com_layout_dialog_placard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComLayoutDialogPlacardBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Each step stores the ID in id before the lookup, so a break leaves id at the failing ID
      // without extra bookkeeping.
      id = R.id.bt_know;
      AppCompatButton btKnow = ViewBindings.findChildViewById(rootView, id);
      if (btKnow == null) {
        break missingId;
      }

      id = R.id.bt_watch;
      AppCompatButton btWatch = ViewBindings.findChildViewById(rootView, id);
      if (btWatch == null) {
        break missingId;
      }

      id = R.id.close;
      AppCompatImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.contain;
      RelativeLayout contain = ViewBindings.findChildViewById(rootView, id);
      if (contain == null) {
        break missingId;
      }

      id = R.id.ll_contain;
      LinearLayout llContain = ViewBindings.findChildViewById(rootView, id);
      if (llContain == null) {
        break missingId;
      }

      id = R.id.pic;
      AppCompatImageView pic = ViewBindings.findChildViewById(rootView, id);
      if (pic == null) {
        break missingId;
      }

      id = R.id.rl;
      LinearLayout rl = ViewBindings.findChildViewById(rootView, id);
      if (rl == null) {
        break missingId;
      }

      // Like webView below, this ID uses a camelCase resource name, which the layout must use
      // verbatim.
      id = R.id.scrollView;
      MaxHeightScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root element; otherwise this throws ClassCastException
      // even though every child was found.
      return new ComLayoutDialogPlacardBinding((LinearLayout) rootView, btKnow, btWatch, close,
          contain, llContain, pic, rl, scrollView, webView);
    }
    // Resolves the failing int, for example R.id.webView, into a package:id/webView string for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
