/*
 * Orders the indices 0..length-1 for walking with first, last, next and previous, where -1 means
 * there is none. insert, remove and reset return new sequences instead of changing this one.
 * LinearSequence needs only a length and walks in natural order. ShuffledSequence keeps a
 * permutation (order) and its inverse (positions), so next and previous can find an index's place
 * in constant time. Shuffled insert and remove renumber existing indices so they stay contiguous,
 * and seed the new sequence's Random from the old one.
 */
package unnamed;

import java.util.Arrays;
import java.util.Random;

/**
 * 索引序列，按线性或随机打乱的顺序遍历。
 */
public interface IndexSequence{
    int first();

    int last();

    int next(int index);

    int previous(int index);

    /**
     * Inserts {@code insertionSize} new indices starting at {@code start}. Existing indices at or after
     * {@code start} are shifted up by {@code insertionSize}.
     *
     * @param start         first new index
     * @param insertionSize number of new indices
     * @return a new {@link IndexSequence} with the inserted elements
     */
    IndexSequence insert(int start, int insertionSize);

    /**
     * Removes a range of this sequence's existing index numbers bounded by {@code from} (inclusive) to {@code
     * to} (exclusive).
     *
     * @param from start index to be removed (inclusive)
     * @param to   end index to be removed (exclusive)
     * @return a new {@link IndexSequence} with the removed indices
     */
    IndexSequence remove(int from, int to);

    IndexSequence reset();

    int getLength();

    final class LinearSequence implements IndexSequence{
        public final int length;

        public LinearSequence(int length){
            this.length = length;
        }

        @Override
        public int first() {
            return length > 0 ? 0 : -1;
        }

        @Override
        public int last() {
            return length > 0 ? length - 1 : -1;
        }

        @Override
        public int next(int index) {
            // At the last index this returns -1. For example, with length 3, next(2) is -1.
            int nextIndex = index + 1;
            return nextIndex < length ? nextIndex : -1;
        }

        @Override
        public int previous(int index) {
            // Does not depend on length: previous(0) is -1 at any length.
            int previousIndex = index - 1;
            return previousIndex >= 0 ? previousIndex : -1;
        }

        @Override
        public IndexSequence insert(int start, int insertionSize) {
            // Always appending element at the end due to linearity.
            return new IndexSequence.LinearSequence(length + insertionSize);
        }

        /**
         * Example: length 5 with remove(1, 3) gives length 3.
         */
        @Override
        public IndexSequence remove(int from, int to) {
            // IDs keep linear because removed values are always between from and to and to - from removed in back.
            return new LinearSequence(length - to + from);
        }

        /**
         * Returns an empty sequence; first and last then give -1.
         */
        @Override
        public IndexSequence reset() {
            return new LinearSequence(0);
        }

        @Override
        public int getLength() {
            return length;
        }
    }

    /**
     * order[p] is the index played at position p, and positions[i] is the position of index i.
     * Every constructor keeps positions[order[p]] == p.
     */
    class ShuffledSequence implements IndexSequence{
        public final int[] order;
        public final int[] positions;
        public final Random random;

        public ShuffledSequence(int size) {
            this(size, new Random());
        }

        public ShuffledSequence(int size, Random random) {
            this(createPermutation(size, random), random);
        }

        /**
         * The array is stored without copying and must hold each of 0..n-1 exactly once. Otherwise
         * filling positions goes out of bounds or leaves stale entries.
         */
        public ShuffledSequence(int[] permutation, Random random) {
            this.order = permutation;
            this.random = random;
            this.positions = new int[order.length];
            // Builds the inverse mapping. Example: order {2,0,1} gives positions {1,2,0}.
            for (int i = 0; i < order.length; i++)
                positions[order[i]] = i;
        }

        /**
         * 大小为给定大小的数组， 包含重新排列的整数 0，…， size-1.
         */
        public static int[] createPermutation(int size, Random random) {
            int[] permutation = new int[size];
            for (int i = 0; i < size; i++) {
                // Inside-out shuffle: i goes into a random slot j <= i, and that slot's old value
                // moves to i. With j = 0, 0, 1, size 3 gives {0}, then {1,0}, then {1,2,0}.
                int j = random.nextInt(i + 1);
                permutation[i] = permutation[j];
                permutation[j] = i;
            }
            return permutation;
        }

        @Override
        public int first() {
            return order.length > 0 ? order[0] : -1;
        }

        @Override
        public int last() {
            return order.length > 0 ? order[order.length - 1] : -1;
        }

        @Override
        public int next(int currentIndex) {
            // currentIndex must be in 0..length-1, or the positions lookup throws
            // ArrayIndexOutOfBoundsException.
            int positionOfCurrentIndex = positions[currentIndex];
            int positionOfNext = positionOfCurrentIndex + 1;
            return positionOfNext < order.length ? order[positionOfNext] : -1;
        }

        @Override
        public int previous(int currentIndex) {
            int positionOfCurrentIndex = positions[currentIndex];
            int positionOfNext = positionOfCurrentIndex - 1;
            return positionOfNext >= 0 ? order[positionOfNext] : -1;
        }

        @Override
        public IndexSequence insert(int start, int insertionSize) {
            int[] insertionPoints = new int[insertionSize];
            int[] insertionOrder = new int[insertionSize];
            for (int i = 0; i < insertionSize; i++) {
                // Each new index lands before the old element at a random position in
                // 0..order.length. Duplicate points are allowed, and order.length means the end.
                // The new indices start..start+insertionSize-1 are shuffled with the same
                // inside-out method.
                insertionPoints[i] = random.nextInt(order.length + 1);
                int j = random.nextInt(i + 1);
                insertionOrder[i] = insertionOrder[j];
                insertionOrder[j] = start + i;
            }
            // Sorting lets the merge below take the points left to right. Equal points place
            // several new indices next to each other.
            Arrays.sort(insertionPoints);
            int[] newOrder = new int[order.length + insertionSize];
            int orderIndex = 0;
            int insertionIndex = 0;
            for (int i = 0; i < newOrder.length; i++) {
                // orderIndex does not advance when a new index is emitted, so the old element at
                // this point still follows.
                if (insertionIndex < insertionSize && orderIndex == insertionPoints[insertionIndex]) {
                    newOrder[i] = insertionOrder[insertionIndex++];
                } else {
                    newOrder[i] = order[orderIndex++];
                    // Old indices at or after start shift up to make room. Example: order {1,0},
                    // start 1, size 1, point 1 gives {2,1,0}.
                    if (newOrder[i] >= start)
                        newOrder[i] += insertionSize;
                }
            }
            // The new Random is seeded from this one's next long, so each derived sequence draws
            // from a chain started by the original Random.
            return new ShuffledSequence(newOrder, new Random(random.nextLong()));
        }

        @Override
        public IndexSequence remove(int start, int end) {
            // Drops the indices in [start, end), keeps the rest in their relative order, and
            // lowers those above the range by end - start. Example: order {3,0,2,1} with remove(1,
            // 3) gives {1,0}.
            int sizeAfterRemoval = order.length - (end - start);
            int[] reducedNewOrder = new int[sizeAfterRemoval];
            int nextUnusedElementIndex = 0;
            for (int i = 0; i < order.length; i++) {
                if (order[i] >= start && order[i] < end) {
                    // Counts the entries dropped so far; i minus this count is the next write
                    // slot.
                    nextUnusedElementIndex++;
                } else {
                    // Indices inside the range were already skipped, so ">= start" here only
                    // matches indices at or above end.
                    int newElement = order[i] >= start ? order[i] - (end - start) : order[i];
                    reducedNewOrder[i - nextUnusedElementIndex] = newElement;
                }
            }
            return new ShuffledSequence(reducedNewOrder, new Random(random.nextLong()));
        }

        @Override
        public IndexSequence reset() {
            return new ShuffledSequence(0, new Random(random.nextLong()));
        }

        @Override
        public int getLength() {
            return order.length;
        }
    }
}
