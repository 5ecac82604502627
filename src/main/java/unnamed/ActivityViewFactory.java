/*
 * Each inflated view goes through onCreateView: the AppCompat delegate creates it when it can,
 * otherwise the class is loaded by reflection. The binder then records the view's attributes, and
 * text views are collected and given the app font. ActivityRouter notifies its observers after a
 * skin load or font change, and update then repaints the bars, re-applies every recorded
 * attribute, resets fonts on the collected text views and tells the activity and its fragments.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

/**
 * The layout factory of one activity: it creates each view, records its skinnable attributes and
 * re-applies them (with the bar colors) when the skin manager reports a change. Activities in the
 * skipped list are not skinned; in the ignored list the app font is not applied.
 */
public class ActivityViewFactory implements LayoutInflater.Factory2, Observer {
    public static final String[] PREFIXES = {"android.widget.", "android.view.", "android.webkit."};
    public final Activity activity;
    public final ViewAttributeBinder binder = new ViewAttributeBinder();
    public final List<TextView> textViews = new ArrayList<>();
    public List<Integer> ignoredClassHashes = new ArrayList<>();
    public List<Integer> skippedClassHashes = new ArrayList<>();

    public ActivityViewFactory(Activity activity) {
        this.activity = activity;
    }

    public void setIgnoredClassHashes(List<Integer> hashes) {
        this.ignoredClassHashes = hashes;
    }

    public void setSkippedClassHashes(List<Integer> hashes) {
        this.skippedClassHashes = hashes;
    }

    @Nullable
    @Override
    public View onCreateView(@Nullable View parent, @NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        View view = null;
        if (activity instanceof AppCompatActivity) {
            // Letting the AppCompat delegate create the view first keeps its substitutions, such
            // as AppCompatTextView for a TextView tag.
            view = ((AppCompatActivity) activity).getDelegate().createView(parent, name, context, attrs);
        }
        if (view == null) {
            // Reached for non-AppCompat activities or for tags the delegate does not create.
            view = createView(name, context, attrs);
        }
        if (view == null) {
            return null;
        }
        // Both lists hold class hash codes, so the check compares this activity's class hash
        // rather than the class itself.
        int hash = activity.getClass().hashCode();
        if (!skippedClassHashes.contains(hash)) {
            binder.bind(view, attrs);
        }
        if (view instanceof TextView && !ignoredClassHashes.contains(hash)) {
            textViews.add((TextView) view);
            applyFont((TextView) view);
        }
        return view;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull String name, @NonNull Context context, @NonNull AttributeSet attrs) {
        return onCreateView(null, name, context, attrs);
    }

    public final View createView(String name, Context context, AttributeSet attrs) {
        // A dotted name is a full class name; a bare one is tried with each prefix in order, so
        // "WebView" misses android.widget and android.view and is found as android.webkit.WebView.
        if (name.contains(".")) {
            return newView(name, context, attrs);
        }
        for (String prefix : PREFIXES) {
            View view = newView(prefix + name, context, attrs);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    public final View newView(String className, Context context, AttributeSet attrs) {
        try {
            Class<? extends View> clazz = context.getClassLoader().loadClass(className).asSubclass(View.class);
            Constructor<? extends View> constructor = clazz.getConstructor(Context.class, AttributeSet.class);
            return constructor.newInstance(context, attrs);
        } catch (ReflectiveOperationException | InflateException | ClassCastException e) {
            return null;
        }
    }

    public final void applyFont(TextView textView) {
        FontManager fontManager = FontManager.getInstance();
        Typeface typeface = fontManager == null ? null : fontManager.getTypeface();
        // With no manager or no typeface the view keeps its current font.
        if (typeface != null) {
            textView.setTypeface(typeface);
        }
    }

    @Override
    public void update(Observable observable, Object arg) {
        StatusBarHelper.applyBarColors(activity);
        StatusBarHelper.applyDarkIcons(activity);
        binder.applyAll();
        for (TextView textView : textViews) {
            applyFont(textView);
        }
        binder.notifyActivity(activity);
        binder.notifyFragments(activity);
    }
}
