/*
 * Declares a contract for message handling bound to an Android Looper. Messages are keyed by an
 * int what code, with optional int arguments and an object. They can be obtained as cancellable
 * tokens, sent now or at a time, or posted as Runnables. Pending messages can be checked and
 * removed by code, object or token.
 */
package unnamed;

import android.os.Looper;

import androidx.annotation.Nullable;

public interface MessageHandler
{
    MessageToken obtainEmptyMessage(int what);

    MessageToken obtainMessage(int what, int arg1, int arg2);

    MessageToken obtainMessage(int what, int arg1, int arg2, @Nullable Object obj);

    MessageToken obtainMessage(int what, @Nullable Object obj);

    boolean post(Runnable runnable);

    Looper getLooper();

    void removeMessages(int what);

    boolean isPending(int what);

    boolean sendEmptyMessage(int what);

    boolean sendEmptyMessageAtTime(int what, long time);

    void removeMessages(@Nullable Object message);

    boolean removeMessage(MessageToken token);

    interface MessageToken
    {
        void cancel();
    }
}
