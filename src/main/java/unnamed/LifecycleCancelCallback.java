/*
 * Combines lifecycle callbacks with dialog cancel handling in one abstract type that subclasses
 * implement.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public abstract class LifecycleCancelCallback extends LifecycleCallback implements DialogInterface.OnCancelListener {
}
