/*
 * Builds a push message mode from a context, an integer and an Intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.heytap.msp.push.mode.BaseMode;

public interface MessageModeFactory<T> {
    public abstract BaseMode buildMode(Context context, int i, Intent intent);
}
