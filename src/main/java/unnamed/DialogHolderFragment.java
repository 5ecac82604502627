/*
 * Lets a FragmentManager show an already built Dialog by holding it in a DialogFragment and
 * passing cancellation on to an optional listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public class DialogHolderFragment extends  DialogFragment {
    public Dialog dialog = null;
    public
    DialogInterface.OnCancelListener cancelListener =null;

    public static DialogHolderFragment newInstance(
        Dialog dialog, DialogInterface.OnCancelListener cancelListener){
        DialogHolderFragment fragment = new DialogHolderFragment();
        Dialog tmpDialog = Preconditions3.checkNotNull(dialog, "Cannot display null dialog");
        // Listeners already on the dialog are cleared, so cancellation reaches the caller only
        // through onCancel and the stored cancelListener.
        tmpDialog.setOnCancelListener(null);
        tmpDialog.setOnDismissListener(null);
        fragment.dialog=tmpDialog;
        if (cancelListener!=null)
            fragment.cancelListener=cancelListener;
        return  fragment;

}
    @Override
    public void onCancel(DialogInterface dialog) {
        if (cancelListener != null) {
            cancelListener.onCancel(dialog);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // With no dialog held, as in an instance made by the no-argument constructor, dialog
        // display is turned off rather than showing null.
        if (dialog == null) {
            setShowsDialog(false);
        }
        return dialog;
    }
    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }
}
