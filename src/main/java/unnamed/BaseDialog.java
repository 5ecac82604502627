package unnamed;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * Base of the app's dialogs. showDialog shows the dialog once: a dialog already added is not
 * added again, and a manager whose state is saved takes the transaction with state loss allowed.
 */
public class BaseDialog extends DialogFragment {

    public void showDialog(FragmentManager manager, String tag) {
        if (isAdded() || manager == null) {
            return;
        }
        if (manager.isStateSaved()) {
            manager.beginTransaction().add(this, tag).commitAllowingStateLoss();
        } else {
            show(manager, tag);
        }
    }

    /**
     * True while the night skin is applied.
     */
    public boolean isNightMode() {
        return ActivityRouter.getInstance().getSkinMode() == 1;
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }
}
