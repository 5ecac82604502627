package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

/**
 * 这是一个DialogFragment显示的管理类【会取列队的第一个弹窗显示，同一时间只会显示一个DialogFragment】
 */
public class DialogShower {
    public BaseDialog dialogFragment = null;
    public final TaskQueue fragmentQueue = new TaskQueue();

    /**
     * 单例模式，内部静态类模式。
     */
    public static class InstanceHolder {

        public static final DialogShower INSTANCE = new DialogShower();

        public static DialogShower getInstance() {
            return INSTANCE;
        }
    }

    public static DialogShower getInstance() {
        return DialogShower.InstanceHolder.getInstance();
    }

    public DialogShower() {

    }

    /**
     * 放入弹窗的列队
     */
    public void enqueue(BaseDialog dialogFragment) {
        // Null dialogs are ignored and never queued.
        if (dialogFragment != null) {
            fragmentQueue.addTask(dialogFragment);
        }
    }

    /**
     * 用队列中的第一个去显示
     */
    public void show(FragmentManager fragmentManager, String tag) {
        // While a dialog is current this does nothing; the next one is shown once the current
        // dialog's fragment is destroyed.
        if (dialogFragment == null) {
            this.dialogFragment = (BaseDialog) fragmentQueue.takeNext();
            if (dialogFragment != null) {
                dialogFragment.showDialog(fragmentManager, tag);
                // When the fragment is gone, however the dialog was closed, it is no longer current
                // and the next is shown, so the queue drains one dialog at a time. A dialog dropped
                // by dismiss, or destroyed with its screen, shows no next one.
                BaseDialog shown = dialogFragment;
                shown.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY && DialogShower.this.dialogFragment == shown) {
                        DialogShower.this.dialogFragment = null;
                        if (!fragmentManager.isDestroyed()) {
                            DialogShower.this.show(fragmentManager, tag);
                        }
                    }
                });
            }
        }
    }

    /**
     * 取消所有弹窗
     */
    public void dismiss() {
        if (dialogFragment != null) {
            if (dialogFragment.isVisible()) {
                // Its dialog's listener is removed first, and the current dialog is dropped below
                // before its fragment is destroyed, so this dismissal does not pop the next queued
                // dialog.
                dialogFragment.getDialog().setOnDismissListener(null);
                dialogFragment.dismissAllowingStateLoss();
            } else if (dialogFragment.isAdded()) {
                // Added but not yet visible: dismissed too, so it is not shown later.
                dialogFragment.dismissAllowingStateLoss();
            }
            // Dropped either way, so a stale current dialog does not block later calls to show.
            dialogFragment = null;
        }
        // The queue is cleared even when no dialog is showing.
        fragmentQueue.clearTasks();
    }

}
