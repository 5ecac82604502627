// Stands in for LitePal's async executors: the work runs at once on LitePal's background thread
// (org.litepal.crud.Store), and the listener given to listen() is called on the main thread.
package org.litepal.crud.async;

import android.os.Handler;
import android.os.Looper;

import org.litepal.crud.Store;

import java.util.concurrent.Callable;

public abstract class AsyncExecutor<R, C> {
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean done;
    private boolean delivered;
    private R result;
    private C callback;

    protected AsyncExecutor(Callable<R> work) {
        Store.run(() -> {
            R r;
            try {
                r = work.call();
            } catch (Exception e) {
                main.post(() -> {
                    throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
                });
                return;
            }
            synchronized (this) {
                result = r;
                done = true;
            }
            main.post(this::deliver);
        });
    }

    public void listen(C callback) {
        synchronized (this) {
            this.callback = callback;
            if (done) main.post(this::deliver);
        }
    }

    private void deliver() {
        C cb;
        R r;
        synchronized (this) {
            if (!done || callback == null || delivered) return;
            delivered = true;
            cb = callback;
            r = result;
        }
        onFinish(cb, r);
    }

    protected abstract void onFinish(C callback, R result);
}
