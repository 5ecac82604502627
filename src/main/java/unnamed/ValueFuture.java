/*
 * An abstract subclass of Guava's AbstractFuture that adds no members of its own.
 */
package unnamed;

import com.google.common.util.concurrent.AbstractFuture;

public abstract class ValueFuture<V> extends AbstractFuture<V> {}
