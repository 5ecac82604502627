/*
 * Installs an ActivityViewFactory into each new activity's LayoutInflater and ties that factory to
 * a shared Observable. On creation, StatusBarHelper first applies bar colors and dark icons. A
 * factory is then built, given the static ignored and skipped class-hash lists, put into the
 * inflater, stored per activity and added as an observer. On destruction the stored factory is
 * removed from the map and from the observable, which keeps the two in step. The other lifecycle
 * callbacks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.util.ArrayMap;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.core.view.LayoutInflaterCompat;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class ViewFactoryLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {

    /**
     * These lists are static, so all instances and every factory created later share them. Entries
     * are Class.hashCode values, duplicates are kept, and the add methods ignore null classes.
     */
    public static final List<Integer> ignoredClassHashes = new ArrayList<>();
    public static final List<Integer> skippedClassHashes = new ArrayList<>();

    /**
     * Holds an entry for each activity from onActivityCreated until onActivityDestroyed removes
     * it.
     */
    public final ArrayMap<Activity, ActivityViewFactory> LayoutInflaterByActivity = new ArrayMap();
    public final Observable observable;

    public ViewFactoryLifecycleCallbacks(Observable observable) {
        this.observable = observable;
    }

    public void addIgnoredClass(Class<?> clazz) {
        if (clazz == null) return;
        ignoredClassHashes.add(clazz.hashCode());
    }

    public void addSkippedClass(Class<?> clazz) {
        if (clazz == null) return;
        skippedClassHashes.add(clazz.hashCode());
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        StatusBarHelper.applyBarColors(activity);
        StatusBarHelper.applyDarkIcons(activity);

        final ActivityViewFactory LayoutInflatere = new ActivityViewFactory(activity);
        LayoutInflatere.setIgnoredClassHashes(ignoredClassHashes);
        LayoutInflatere.setSkippedClassHashes(skippedClassHashes);
        LayoutInflater inflater = activity.getLayoutInflater();
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            // Up to Android P, LayoutInflater.setFactory2 rejects a factory once the private
            // mFactorySet flag is set, so the flag is cleared by reflection first. If that fails,
            // the exception is swallowed and setFactory2 still runs.
            try {
                Field field = LayoutInflater.class.getDeclaredField("mFactorySet");
                field.setAccessible(true);
                field.setBoolean(inflater, false);
            } catch (Exception e) {
            }

            LayoutInflaterCompat.setFactory2(inflater, LayoutInflatere);

        } else {
            // Set the factory fields directly, merging with a factory that is already installed
            try {
                final Field mFactory2Field = LayoutInflater.class.getDeclaredField("mFactory2");
                final Field mFactoryField = LayoutInflater.class.getDeclaredField("mFactory");
                mFactory2Field.setAccessible(true);
                mFactoryField.setAccessible(true);
                Object mFactoryObj = mFactoryField.get(inflater);
                Object mFactory2Obj = mFactory2Field.get(inflater);
                // Only mFactory is tested. When it is null, the new factory fills both fields.
                // Otherwise the platform's hidden FactoryMerger is built with the new factory as
                // its first pair and the existing mFactory and mFactory2 as its second, and the
                // merger fills both fields.
                if (mFactoryObj == null) {
                    mFactory2Field.set(inflater, LayoutInflatere);
                    mFactoryField.set(inflater, LayoutInflatere);
                } else {
                    Class<?> mFactoryMergerClass = Class.forName("android.view.LayoutInflater$FactoryMerger");
                    Constructor<?> constructor = mFactoryMergerClass.getDeclaredConstructor(
                        LayoutInflater.Factory.class, LayoutInflater.Factory2.class,
                        LayoutInflater.Factory.class, LayoutInflater.Factory2.class);
                    constructor.setAccessible(true);
                    Object mFactoryMergerObject = constructor.newInstance(
                        LayoutInflatere, LayoutInflatere, mFactoryObj, mFactory2Obj);
                    mFactory2Field.set(inflater, mFactoryMergerObject);
                    mFactoryField.set(inflater, mFactoryMergerObject);
                }

            } catch (Exception e) {
                // Any failure in the merge path ends here. Both fields are overwritten with the
                // new factory alone, dropping any earlier factory, and a further failure leaves
                // the inflater unchanged.
                try {
                    Field mFactory2Field = LayoutInflater.class.getDeclaredField("mFactory2");
                    final Field mFactoryField = LayoutInflater.class.getDeclaredField("mFactory");
                    mFactory2Field.setAccessible(true);
                    mFactoryField.setAccessible(true);
                    mFactory2Field.set(inflater, LayoutInflatere);
                    mFactoryField.set(inflater, LayoutInflatere);
                } catch (Exception ignored) {
                }
            }

        }
        // The factory is stored and observed even when installing it failed, so
        // onActivityDestroyed can still find it and unregister it.
        LayoutInflaterByActivity.put(activity, LayoutInflatere);
        observable.addObserver(LayoutInflatere);

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        final ActivityViewFactory LayoutInflatere = LayoutInflaterByActivity.remove(activity);
        if (LayoutInflatere != null) {
            observable.deleteObserver(LayoutInflatere);
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }
}
