/*
 * Extends PollableQueue with requestFusion, which takes and returns an int mode.
 */
package unnamed;

public interface FusionTarget<T> extends PollableQueue<T> {


    int requestFusion(int mode);
}
