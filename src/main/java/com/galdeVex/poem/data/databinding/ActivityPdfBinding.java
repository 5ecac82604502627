/*
 * Binds activity_pdf: a page button, back and share icons, a PDFView from the com.wdeo3601
 * library, a header layout and a title under a LinearLayout root. Construction goes through
 * inflate and then bind, which checks the six ids one after another and throws before building
 * anything if a view is missing. getRoot then returns the root in which the fields were found.
 */
package com.galdevex.poem.data.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.galdevex.poem.data.R;
import com.wdeo3601.pdfview.PDFView;

public final class ActivityPdfBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton btPage;

  @NonNull
  public final AppCompatImageView icBack;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final PDFView pdfView;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ActivityPdfBinding(@NonNull LinearLayout rootView, @NonNull AppCompatButton btPage, @NonNull AppCompatImageView icBack, @NonNull AppCompatImageView ivShare, @NonNull PDFView pdfView, @NonNull RelativeLayout rlHeader, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btPage = btPage;
    this.icBack = icBack;
    this.ivShare = ivShare;
    this.pdfView = pdfView;
    this.rlHeader = rlHeader;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; otherwise the inflater would return the parent rather
    // than the new root, and bind would look for the views in the wrong tree.
    View root = inflater.inflate(R.layout.activity_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPdfBinding bind(@NonNull View rootView) {
    int id;
    // bt_page is checked first and tv_title last; a break leaves the block with id set to the id
    // that failed, so, for example, a layout without pdf_view stops at the fourth lookup.
    missingId: {
      id = R.id.bt_page;
      AppCompatButton btPage = ViewBindings.findChildViewById(rootView, id);
      if (btPage == null) {
        break missingId;
      }

      id = R.id.ic_back;
      AppCompatImageView icBack = ViewBindings.findChildViewById(rootView, id);
      if (icBack == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.pdf_view;
      PDFView pdfView = ViewBindings.findChildViewById(rootView, id);
      if (pdfView == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.tv_title;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only when all six lookups have succeeded, so no field of the binding is
      // ever null.
      return new ActivityPdfBinding((LinearLayout) rootView, btPage, icBack, ivShare, pdfView, rlHeader, tvTitle);
    }
    // The resource name of the failing id goes into the message, turning a bare int into a
    // readable id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
