/*
 * Interface with one method that compares against a Marker4 and yields a Result2.
 */
package unnamed;

public interface Comparer {
    Result2 compareTo(Marker4 other);
}
