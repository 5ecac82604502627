/*
 * Keeps one process-wide list of weakly held activities plus a separately set current activity,
 * reached through getInstance. Callers push and remove the same reference objects; recreateAll and
 * finishAll act only on activities not yet collected and not finishing, and finishAll then empties
 * the list. Weak references let entries stay listed without keeping their activities from being
 * garbage collected.
 */
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class ActivityStack {
    public List<WeakReference<Activity>> activities;
    public WeakReference<Activity> currentActivity;

    private ActivityStack() {

        activities = new ArrayList<>();

    }

    public static ActivityStack getInstance() {

        // Holder is initialized on the first call, and JVM class initialization makes that
        // creation happen once, even across threads.
        return Holder.INSTANCE;

    }

    public List<WeakReference<Activity>> getActivities() {
        if (activities == null) {
            activities = new ArrayList<>();
        }
        return activities;
    }

    public void push(WeakReference<Activity> activityWeakReference) {

        // WeakReference does not override equals, so this rejects only the same reference object;
        // a new reference to an already listed activity is still added.
        if (!activities.contains(activityWeakReference)) {
            activities.add(activityWeakReference);
        }
    }

    public void remove(WeakReference<Activity> activityWeakReference) {
        activities.remove(activityWeakReference);
    }

    public int size() {
        return activities.size();
    }

    public void clear() {
        this.getActivities().clear();
    }

    public boolean isCurrentActivityOfClass(Class<?> clazz) {
        if (currentActivity == null) {
            return false;
        }

        Activity activity = currentActivity.get();
        if (activity != null && !activity.isFinishing()) {
            // Exact class match: an instance of a subclass gives false.
            return activity.getClass().equals(clazz);
        }

        return false;
    }

    public void setCurrentActivity(WeakReference<Activity> activityWeakReference) {
        currentActivity = activityWeakReference;
    }

    public void recreateAll() {
        for (WeakReference<Activity> activityRef : activities) {
            Activity activity = activityRef.get();
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                activity.runOnUiThread(activity::recreate);
            }
        }
    }

    public void finishAll() {
        for (WeakReference<Activity> ref : activities) {
            Activity activity = ref.get();
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    public static final class Holder {
        public static final ActivityStack INSTANCE = new ActivityStack();
    }
}
