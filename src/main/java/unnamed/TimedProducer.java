/*
 * Registers a block to run either after a millisecond delay or when a select clause fires.
 */
package unnamed;

public interface TimedProducer<R> {

    void produceAfter(long delayMillis, Converter<? super Continuation2<? super R>, ?> block);

    <Q> void selectFrom(
            ContinuationTransformer<? extends Q> select, SelectFunction<? super Q, ? super Continuation2<? super R>, ?> block);
}
