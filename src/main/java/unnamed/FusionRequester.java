/*
 * SimpleQueue that also answers requestFusion for a given int mode.
 */
package unnamed;

public interface FusionRequester <T> extends SimpleQueue<T> {
    int requestFusion(int mode);
}
