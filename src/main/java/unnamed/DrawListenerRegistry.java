/*
 * Reports the first frame drawn by any tracked activity to AppState at most once. Each new
 * activity passed to onActivityReady gets a draw listener on its decor view. The first listener to
 * fire posts work to the main thread, which notifies AppState, sets the shared drawn flag and
 * detaches. Later callbacks, and activities that arrive after the flag is set, only detach or
 * return.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.annotation.RequiresApi;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Listens for the first draw of any activity, notifies AppState once and then stops listening.
 */
@RequiresApi(26)
public final class DrawListenerRegistry implements ActivityListener {
  /**
   * Weak keys let destroyed activities drop out, and the result of add rejects repeat calls for
   * the same activity.
   */
  public final Set<Activity> activities = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

  public volatile boolean drawn;

  @Override
  public void onActivityReady(final Activity activity) {
    if (drawn) {
      return;
    }

    if (!activities.add(activity)) {
      return;
    }

    final View decorView = activity.getWindow().getDecorView();
    ViewTreeObserver observer = decorView.getViewTreeObserver();

    final ViewTreeObserver.OnDrawListener listener = new ViewTreeObserver.OnDrawListener() {
      @Override
      public void onDraw() {
        // Keeps a reference to this listener so the posted runnable can detach it, because inside
        // run "this" is the Runnable.
        final ViewTreeObserver.OnDrawListener self = this;
        ThreadUtils.postToMainThread(new Runnable() {
          @Override
          public void run() {
            // Listeners on other activities can still fire after the first one wins, and they just
            // remove themselves.
            if (drawn) {
              removeDrawListener(decorView, self);
              return;
            }
            AppState.getInstance().onFirstDraw();
            drawn = true;

            removeDrawListener(decorView, self);
            activities.clear();
          }
        });
      }
    };

    observer.addOnDrawListener(listener);
  }

  public static void removeDrawListener(View view, ViewTreeObserver.OnDrawListener listener) {
    view.getViewTreeObserver().removeOnDrawListener(listener);
  }
}
