/*
 * Declares one generic method that takes an emitter and a two-argument block.
 */
package unnamed;

public interface ContinuationTransformer<Q> {
    <R> void transform(Emitter<? super R> emitter, BinaryFunction<? super Q, ? super Continuation2<? super R>, ? extends Object> block);
}
