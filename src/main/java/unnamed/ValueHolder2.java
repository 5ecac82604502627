/*
 * Mutable box for an optional value.
 */
package unnamed;

public final class ValueHolder2<E> 
{
	public E value = null;
	
	public ValueHolder2()
	{
		super();
	}

	public ValueHolder2(final E value)
	{
		super();
		this.value = value;
	}
	
	
	//accessor methods
	public E getValue()
	{
		return this.value;
	}
	public boolean hasValue()
	{
		// Null means empty, so a stored null reads as no value.
		return (this.value != null);
	}

}
