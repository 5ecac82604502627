/*
 * Gives each calling thread its own Random by reading RandomThreadLocal, which creates one on that
 * thread's first call.
 */
package unnamed;

import java.util.Random;

public final class RandomProvider extends RandomSource {
    public final RandomThreadLocal randomHolder = new RandomThreadLocal();

    @Override
    public Random getImpl() {
        Object object = this.randomHolder.get();
        Intrinsics.checkNotNullExpressionValue(object, "get(...)");
        return (Random)object;
    }
}
