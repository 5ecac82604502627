package unnamed;

import android.os.Looper;

import androidx.annotation.Nullable;

/**
 * Sends and removes messages keyed by an int, tied to a Looper. The obtain methods return a
 * MessageToken, which can be cancelled or passed to removeMessage.
 */
public interface MessageHandler
{
    MessageToken obtainEmptyMessage(int i);

    MessageToken obtainMessage(int i, int j, int k);

    MessageToken obtainMessage(int i, int j, int k, @Nullable Object o);

    MessageToken obtainMessage(int i, @Nullable Object obj);

    boolean post(Runnable runnable);

    Looper getLooper();

    void removeMessages(int i);

    boolean isPending(int i);

    boolean sendEmptyMessage(int i);

    boolean sendEmptyMessageAtTime(int i, long time);

    void removeMessages(@Nullable Object message);

    boolean removeMessage(MessageToken token);

    interface MessageToken
    {
        void cancel();
    }
}
