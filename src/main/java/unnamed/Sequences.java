package unnamed;

import java.util.Iterator;

import kotlin.coroutines.intrinsics.IntrinsicsKt__IntrinsicsJvmKt;

/**
 * Builds iterators and iterable sources whose values are produced by a suspending block.
 */
public  class Sequences {

    /**
     * Returns an iterator that takes its values lazily from the given block.
     */
    public static final <T> Iterator<T> iterator(
            BinaryFunction<? super IterableCollector<? super T>, ? super Continuation2<? super Unit>, ?> block) {
        NullChecks.checkNotNullParameter(block, "block");

        SequenceIterator iterator = new SequenceIterator<>();

        // The coroutine is created here but not started. The iterator serves as both its receiver
        // and its completion, and stores it as its next step.
        iterator.setNextStep(IntrinsicsKt__IntrinsicsJvmKt.createCoroutineUnintercepted(block, iterator, iterator));

        return iterator;
    }

    /**
     * Returns an {@link IterableSource} whose iterators take their values lazily from the given
     * block.
     */
    public static final <T> IterableSource<T> sequence(
            BinaryFunction<? super IterableCollector<? super T>, ? super Continuation2<? super Unit>, ?> block) {
        NullChecks.checkNotNullParameter(block, "block");

        return new IterableSource<T>() {

            @Override
            public Iterator<T> iterator() {
                // Every call builds a new coroutine from block, so this source can be iterated
                // repeatedly, rerunning block each time.
                return Sequences.iterator(block);
            }
        };
    }
}
