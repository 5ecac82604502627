/*
 * Interface adding no members; it joins FusionTarget of T and Disposable into one type.
 */
package unnamed;

public interface ObjectSource<T> extends FusionTarget<T>, Disposable {
	
}
