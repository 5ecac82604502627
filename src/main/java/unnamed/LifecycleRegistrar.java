/*
 * Ties a Callback's registration with LifecycleManager to start and stop: onStart registers it,
 * onStop unregisters it, and onDestroy does nothing.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

public final class LifecycleRegistrar implements Loader {
  public final Context appContext;
  public final Callback callback;

  public LifecycleRegistrar(@NonNull Context context, @NonNull Callback callback) {
    // Keeps the application context rather than the passed one, so the registrar does not hold an
    // Activity alive.
    this.appContext = context.getApplicationContext();
    this.callback = callback;
  }

  @Override
  public void onStart() {
    this.register();
  }

  @Override
  public void onStop() {
    this.unregister();
  }

  @Override
  public void onDestroy() {
  }

  public final void register() {
    LifecycleManager.getInstance(this.appContext).register(this.callback);
  }

  public final void unregister() {
    LifecycleManager.getInstance(this.appContext).unregister(this.callback);
  }
}
