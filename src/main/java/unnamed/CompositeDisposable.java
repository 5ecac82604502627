/*
 * Keeps a changing set of disposables that are disposed together. It guards the set with the
 * object's monitor and a volatile flag that is checked once before locking and again after. When
 * dispose sets the flag, it detaches the set under the lock and disposes the members outside it.
 * Any later add disposes its argument at once instead of storing it. Failures from single members
 * are gathered and rethrown only after every member has been tried.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * A disposable container that can hold onto multiple other disposables.
 */
public final class CompositeDisposable implements Disposable, DisposableHolder {
    /**
     * Read without the lock as a fast path; each method checks it again inside the synchronized
     * block because another thread may dispose in between.
     */
    public volatile boolean disposed;
    /**
     * Created lazily by the first add and set to null by dispose, so null means either nothing was
     * added yet or the container is disposed.
     */
    public ResourceSet<Disposable> resources;
    /**
     * Removes and disposes the given disposable if it is part of this a container.
     * @param disposable the disposable to delete, not null
     * @return true if the operation was successful
     */
    @Override
    public boolean delete(Disposable disposable) {
        // Only a disposable that was actually removed gets disposed; if it was absent or the
        // container is already disposed, it is left untouched and false is returned.
        if (remove(disposable)) {
            disposable.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean remove(Disposable disposable) {
        ObjectChecks.requireNonNull(disposable, "disposables is null");
        if (this.disposed) return false;
        synchronized (this) {
            if (this.disposed) return false;
            ResourceSet<Disposable> resources = this.resources;
            boolean removed = resources != null && resources.remove(disposable);
            if (removed) return true;
            return false;
        }
    }

    @Override
    public boolean add(Disposable disposable) {
        ObjectChecks.requireNonNull(disposable, "disposable is null");
        if (!this.disposed) {
            synchronized (this) {
                if (!this.disposed) {
                    ResourceSet<Disposable> res = this.resources;
                    if (res == null) {
                        res = new ResourceSet<>();
                        this.resources = res;
                    }
                    res.add(disposable);
                    return true;
                }
            }
        }
        // Reached when the container is already disposed: the argument is disposed immediately so
        // it is not left open, and false tells the caller it was not stored.
        disposable.dispose();
        return false;
    }

    public int size() {
        // A disposed container reports zero because its former members were detached and handed to
        // disposeAll.
        if (this.disposed) return 0;
        synchronized (this) {
            if (this.disposed) return 0;
            ResourceSet<Disposable> res = this.resources;
            return res != null ? res.size() : 0;
        }
    }

    /**
     * Disposes every element of the given set and rethrows the collected failures.
     */
    public void disposeAll(ResourceSet<Disposable> set) {
        if (set == null) return;
        Object[] array = set.keys();
        List<Throwable> errors = null;
        int len = array.length;

        for(int i = 0; i < len; i++) {
            Object o = array[i];
            if (o instanceof Disposable) {
                try {
                    ((Disposable)o).dispose();
                } catch (Throwable e) {
                    // Fatal errors propagate at once and end the loop; other failures are
                    // collected so the remaining elements still get disposed.
                    FatalErrors.throwIfFatal(e);
                    if (errors == null) errors = new ArrayList<>();
                    errors.add(e);
                }
            }
        }

        if (errors != null) {
            // A single failure is rethrown on its own through ExceptionHelper; two or more are
            // combined into one CompositeException.
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }

            throw new CompositeException(errors);
        }
    }

    @Override
    public void dispose() {
        if (this.disposed) return;
        ResourceSet<Disposable> set;
        synchronized (this) {
            if (this.disposed) return;
            this.disposed = true;
            // The set is taken and cleared under the lock, but disposeAll runs after the lock is
            // released, so member dispose calls never run while this monitor is held.
            set = this.resources;
            this.resources = null;
        }

        disposeAll(set);
    }

    @Override
    public boolean isDisposed() { return this.disposed; }
}
