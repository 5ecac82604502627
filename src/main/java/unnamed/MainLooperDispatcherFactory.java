/*
 * Creates the main dispatcher by wrapping Android's main looper in a Handler and a HandlerContext,
 * and fails with IllegalStateException when no main looper exists. It reports a load priority of
 * Integer.MAX_VALUE / 2, which is 1073741823, and offers a hint about test setup for error
 * messages.
 */
package unnamed;

import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

import kotlinx.coroutines.android.HandlerContext;

public final class MainLooperDispatcherFactory implements DispatcherFactory {
    @Override
    public MainDispatcher create(List<? extends DispatcherFactory> allFactories) throws IllegalAccessException,
            InstantiationException, NoSuchMethodException, InvocationTargetException {
        Looper mainLooper = Looper.getMainLooper();
        if (mainLooper == null) {
            throw new IllegalStateException("The main looper is not available");
        }
        return new HandlerContext(HandlerFactory.asHandler(mainLooper, true), null, 2, null);
    }

    @Override
    public int getLoadPriority() {
        return Integer.MAX_VALUE / 2;
    }

    @Override
    public String hintOnError() {
        return "For tests Dispatchers.setMain from kotlinx-coroutines-test module can be used";
    }
}
