/*
 * Keeps one loading dialog and one progress dialog, each created on first show and reused after
 * dismissal; open and close return the dialog to store back into its field. onDestroy dismisses
 * both and drops them, so a later show builds fresh ones.
 */
package com.galdevex.poem.data.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.galdevex.poem.data.R;

import unnamed.ToastUtils;

/**
 * The waiting dialogs of a screen: a loading dialog and a progress dialog, each a spinner that
 * cannot be cancelled. Added as a lifecycle observer, both close when the screen is destroyed.
 */
public class DialogUtils implements LifecycleObserver {
    public Dialog loadingDialog;
    public Dialog progressDialog;

    /**
     * show and dismiss act on the loading dialog only.
     */
    public void show(Context context) {
        showLoading(context);
    }

    public void dismiss() {
        dismissLoading();
    }

    public void showLoading(Context context) {
        // The result is stored back because open may create the dialog; when open does nothing,
        // the old value, possibly null, is kept.
        loadingDialog = open(context, loadingDialog);
    }

    public void dismissLoading() {
        loadingDialog = close(loadingDialog);
    }

    public void showProgress(Context context) {
        progressDialog = open(context, progressDialog);
    }

    public void dismissProgress() {
        progressDialog = close(progressDialog);
    }

    public void dismissAll() {
        dismissLoading();
        dismissProgress();
    }

    public void showDisconnectToast(Context context) {
        ToastUtils.show(context.getString(R.string.com_im_socket_disconnected));
    }

    /**
     * Shows the dialog (made on first use); nothing happens for a finishing activity.
     */
    public final Dialog open(Context context, Dialog dialog) {
        // A null context or a finishing activity skips both creation and showing.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return dialog;
        }
        if (dialog == null) {
            dialog = new Dialog(context);
            dialog.setContentView(new ProgressBar(context));
            // The dialog is not cancelable, so neither a back press nor an outside touch closes
            // it.
            dialog.setCancelable(false);
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // Guards against showing an already visible dialog a second time.
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return dialog;
    }

    public final Dialog close(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        return dialog;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        dismissAll();
        // Nulling both means the next open builds new dialogs for the context it is given, not for
        // the destroyed one.
        loadingDialog = null;
        progressDialog = null;
    }
}
