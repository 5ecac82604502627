/*
 * Holds a set of Disposables that can be disposed together, guarded by this object's monitor. The
 * volatile disposed flag is checked before and again inside the lock, so an early exit needs no
 * lock. Once dispose runs, the set is detached and disposed outside the lock, and any later add
 * disposes its argument at once instead of storing it. Failures while disposing are collected and
 * rethrown after every entry has been tried.
 */
package unnamed;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.CompositeException;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class CompositeDisposable2 implements Disposable,
        DisposableContainer {

    /**
     * Set once under the lock and never cleared; read without the lock as a fast path.
     */
    public volatile boolean disposed;

    /**
     * Created by the first add and set to null on dispose.
     */
    public OpenHashSet<Disposable> resources;

    @Override
    public boolean remove(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            OpenHashSet<Disposable> set = resources;
            // Removal alone does not dispose the resource; delete does that.
            if (set == null || !set.remove(disposable)) {
                return false;
            }
        }

        return true;
    }

    @Override
    public boolean delete(Disposable disposable) {
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean add(Disposable disposable) {
        Objects.requireNonNull(disposable, "disposable is null");

        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    OpenHashSet<Disposable> a = resources;
                    if (a == null) {
                        a = new OpenHashSet<Disposable>();
                        resources = a;
                    }
                    a.add(disposable);
                    return true;
                }
            }
        }
        // Reached when already disposed, so the argument is disposed now rather than held by a
        // container that will not dispose it again.
        disposable.dispose();
        return false;
    }


    public void disposeAll(OpenHashSet<Disposable> set) {
        if (set == null) {
            return;
        }
        List<Throwable> errors = null;
        // The instanceof check skips entries that are not Disposable, null included.
        Object[] array = set.getTable();

        for (Object o : array) {
            if (o instanceof Disposable) {
                try {
                    ((Disposable) o).dispose();
                } catch (Throwable ex) {
                    ErrorReporter.report(ex);
                    if (errors == null) {
                        errors = new ArrayList<Throwable>();
                    }
                    errors.add(ex);
                }
            }
        }
        if (errors != null) {
            // One failure is rethrown alone; two or more, say from three entries with two
            // throwing, become one CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public void dispose() {
        if (disposed) {
            return;
        }
        OpenHashSet<Disposable> set;
        synchronized (this) {
            if (disposed) {
                return;
            }
            disposed = true;
            set = resources;
            resources = null;
        }

        // Runs after the synchronized block, so the lock is not held while resources dispose.
        disposeAll(set);
    }

    public int size() {
        if (disposed) {
            return 0;
        }
        synchronized (this) {
            if (disposed) {
                return 0;
            }
            OpenHashSet<Disposable> set = resources;
            return set != null ? set.getSize() : 0;
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
