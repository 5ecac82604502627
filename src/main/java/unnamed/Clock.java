package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

/**
 * A source of time.
 */
public interface Clock {

    /**
     * A single shared DefaultClock; fields of an interface are implicitly static and final.
     */
    Clock DEFAULT = new DefaultClock();

    long elapsedRealtime();

    /**
     * Creates a new {@link MessageHandler} using the specified {@link Looper} and callback.
     */
    MessageHandler createHandler(Looper looper, @Nullable Handler.Callback callback);

    void sleep();

    long currentTimeMillis();

}
