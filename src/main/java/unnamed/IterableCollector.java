/*
 * Abstract collector whose collect hands a source's iterator to emitAll with the same
 * continuation.
 */
package unnamed;

import java.util.Iterator;

public abstract class IterableCollector<T> {

    public abstract Object emit(T t, Continuation2<? super UnitValue> continuation);
    public abstract Object emitAll(Iterator<? extends T> it, Continuation2<? super UnitValue> continuation);

    public final Object collect(IterableSource<? extends T> IterableSource, Continuation2<? super UnitValue> continuation) {
        Object emitAll = emitAll(IterableSource.iterator(), continuation);
        // The suspension marker is passed back unchanged; any other result becomes
        // UnitValue.INSTANCE.
        return emitAll == CoroutineIntrinsics.getCoroutineSuspended() ? emitAll : UnitValue.INSTANCE;
    }
}
