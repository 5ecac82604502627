/*
 * Implements JavaBackedRandom by calling ThreadLocalRandom.current() on each call, so every call
 * uses the calling thread's generator. Upper bounds are exclusive and lower bounds inclusive. A
 * non-positive bound, or from not below until, throws IllegalArgumentException.
 */
package unnamed;

import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;

public final class ThreadLocalRandomImpl extends JavaBackedRandom {

    @Override
    public long nextLong(long until) {
        long randomNumber = ThreadLocalRandom.current().nextLong(until);
        return randomNumber;
    }

    @Override
    public long nextLong(long from, long until) {
        long randomNumber = ThreadLocalRandom.current().nextLong(from, until);
        return randomNumber;
    }

    /**
     * The returned generator belongs to the calling thread and should not be handed to other
     * threads.
     */
    @Override
    public Random getImpl() {
        ThreadLocalRandom current = ThreadLocalRandom.current();
        return current;
    }

    @Override
    public double nextDouble(double until) {
        double randomNumber = ThreadLocalRandom.current().nextDouble(until);
        return randomNumber;
    }

    @Override
    public int nextInt(int from, int until) {
        // Returns a value in [from, until); for example, from 3 and until 5 gives 3 or 4.
        int randomNumber =  ThreadLocalRandom.current().nextInt(from, until);
        return randomNumber;
    }

}
