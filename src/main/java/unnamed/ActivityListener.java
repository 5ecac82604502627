/*
 * Callback contract through which an implementer receives an Activity once it is ready.
 */
package unnamed;

import android.app.Activity;

public interface ActivityListener
{
    void onActivityReady(Activity activity);
}
