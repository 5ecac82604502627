/*
 * Action that starts an activity for a result, using a stored intent, activity and request code;
 * execute does nothing when the intent is null.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

public final class StartActivityTask extends ActionTask {
    public final Intent intent;
    public final Activity activity;
    public final int requestCode;

    public StartActivityTask(Intent intent, Activity activity, int requestCode) {
        this.intent = intent;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final void execute() {
        Intent intent = this.intent;
        if (intent != null) {
            this.activity.startActivityForResult(intent, this.requestCode);
        }
    }
}
