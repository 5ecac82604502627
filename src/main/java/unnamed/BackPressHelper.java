package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.List;

/**
 * Offers a back press to the visible fragments: the first one implementing Readiness whose
 * isReady() returns true has consumed it (for example by closing an enlarged image).
 */
public class BackPressHelper {

    public static boolean handleBack(FragmentActivity activity) {
        return dispatch(activity.getSupportFragmentManager());
    }

    public static boolean handleBackPressed(FragmentActivity activity) {
        return handleBack(activity);
    }

    /**
     * Asks the fragment's own visible child fragments.
     */
    public static boolean isReady(Fragment fragment) {
        return fragment.isAdded() && dispatch(fragment.getChildFragmentManager());
    }

    public static boolean dispatch(FragmentManager manager) {
        List<Fragment> fragments = manager.getFragments();
        for (Fragment fragment : fragments) {
            if (fragment != null && fragment.isAdded() && fragment.isVisible() && fragment.getUserVisibleHint()
                    && fragment instanceof Readiness && ((Readiness) fragment).isReady()) {
                return true;
            }
        }
        return false;
    }
}
