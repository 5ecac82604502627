/*
 * Base screen for game activities that reacts to connection changes by showing or clearing a
 * disconnect dialog. onCreate calls init, which attaches a DialogUtils to the lifecycle and
 * registers connectionListener with the ConnectionManager singleton. A drop calls
 * showDisconnectDialog, which offers retry or exit. A reconnect dismisses every DialogUtils dialog
 * and the error dialog. onDestroy dismisses both and unregisters the listener. Subclasses post
 * start-round and leave-room events through EventBus.
 */
package com.galdevex.poem.study.ui.game;

import org.greenrobot.eventbus.EventBus;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.galdevex.common.base.BaseActivity;
import com.galdevex.poem.data.dialog.DialogUtils;
import com.galdevex.poem.study.R;

import unnamed.AlertDialog2;
import unnamed.AnswerEvent;
import unnamed.ConnectionManager;

public class GameBaseActivity extends BaseActivity {

    /**
     * 连接断开时的提示对话框，可重试或退出
     */
    public AlertDialog2 errorDialog;

    /**
     * Created in init and tied to the lifecycle, so the listener can call dismissAll once it is
     * registered.
     */
    public DialogUtils dialogUtils;

    /**
     * Set while a show call is in progress and cleared on the next main-loop turn, so repeated
     * calls in one burst show only one dialog.
     */
    public boolean dialogShowing = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    public final void init() {
        dialogUtils = new DialogUtils();
        getLifecycle().addObserver(dialogUtils);

        ConnectionManager.getInstance().addListener(connectionListener);
    }

    /**
     * A field initializer runs at construction, before onCreate, so the listener exists when init
     * registers it.
     */
    public final ConnectionManager.ConnectionListener connectionListener = new ConnectionManager.ConnectionListener() {
        @Override
        public void onConnectionChanged(boolean connect) {
            super.onConnectionChanged(connect);
            if (connect) {
                dialogUtils.dismissAll();
                dismissErrorDialog();
            } else {
                showDisconnectDialog();
            }
        }
    };

    public void showDisconnectDialog() {
        // Returns early only when the activity is not resumed; while resumed, the showing dialog
        // is reconfigured and kept.
        if (errorDialog != null && errorDialog.isDialogShowing() && !isResumed) {
            return;
        }
        if (dialogShowing && !isResumed) {
            return;
        }
        dialogShowing = true;
        // Reuses the current dialog; onDialogDismissed clears the field, so the next disconnect
        // after a dismissal builds a fresh one.
        if (errorDialog == null) {
            errorDialog = AlertDialog2.newInstance();
        }
        errorDialog.setIconRes(R.mipmap.ic_launcher)
                .setTitle(getString(R.string.warning))
                .setMessage(getString(R.string.com_im_socket_disconnected_tip))
                .setSureText(getString(R.string.com_retry_connect))
                .setCancelText(getString(R.string.com_exit))
                .setOnDismissListener(this::onDialogDismissed)
                .setInputListener(new AlertDialog2.Callback() {
                    @Override
                    public void onNeutralClick() {
                        super.onNeutralClick();
                        finish();
                    }

                    @Override
                    public void onSureClick() {
                        dialogUtils.showDisconnectToast(GameBaseActivity.this.appContext);
                        // Retry hands ConnectionManager state 2 after showing a toast; the dialog
                        // itself is left to close through its own buttons.
                        ConnectionManager.getInstance().setState(2);
                    }
                });
        // Stops a reused dialog fragment from being added to the fragment manager a second time.
        if (!errorDialog.isAdded()) {
            errorDialog.showDialog(getSupportFragmentManager(), "GameBaseActivity");
        }
        // Posting defers the reset until after this call returns, so the guard above covers calls
        // made in the same turn.
        new Handler().post(this::resetDialogShowing);
    }

    private void resetDialogShowing() {
        dialogShowing = false;
    }

    private void onDialogDismissed(DialogInterface dialog) {
        errorDialog = null;
    }

    public void dismissErrorDialog() {
        if (errorDialog != null && errorDialog.isDialogShowing()) {
            // Allowing state loss lets a reconnect close the dialog even after the activity has
            // saved its state.
            errorDialog.dismissAllowingStateLoss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissErrorDialog();
        dialogUtils.dismissAll();
        // The anonymous listener holds this activity, so leaving it registered would keep the
        // singleton referencing a destroyed screen.
        ConnectionManager.getInstance().removeListener(connectionListener);
    }

    /**
     * postLeaveRoom posts action 2, which LiBaiService treats as leaving the room; postStartRound
     * posts action 1, which starts a round for the room.
     */
    public void postLeaveRoom(int roomId, int roundId) {
        EventBus.getDefault().post(new AnswerEvent(2, roomId, roundId));
    }

    public void postStartRound(int roomId, int roundId) {
        EventBus.getDefault().post(new AnswerEvent(1, roomId, roundId));
    }
}
