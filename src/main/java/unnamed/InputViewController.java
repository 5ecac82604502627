/*
 * Drives the input method manager for one view: showing makes the view visible and focused before
 * asking for the keyboard, and hiding goes through the view's window token.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Shows and hides the soft keyboard for a view.
 */
public class InputViewController {

    public static void setSoftInputVisible(boolean visible, View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        if (visible) {
            view.setVisibility(View.VISIBLE);
            // The keyboard opens for the focused view, so focus is requested before showSoftInput.
            view.requestFocus();
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * A null view is ignored here instead of failing in the static call.
     */
    public void showSoftInput(View view) {
        if (view != null) {
            setSoftInputVisible(true, view);
        }
    }
}
