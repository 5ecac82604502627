/*
 * Abstract collection whose size always comes from computeSize, which subclasses supply; size
 * itself is final.
 */
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;

public abstract class SizedCollection<E>
	extends AbstractCollection<E>
	implements Collection<E>, Sized
{
	public abstract int computeSize();
	
	@Override
	public final int size() {
		return computeSize();
	}
}
