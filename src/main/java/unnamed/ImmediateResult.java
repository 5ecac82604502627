/*
 * A ValueProvider that holds a fixed value set at construction and returns it from every get call.
 */
package unnamed;

public final class ImmediateResult<T>
  implements ValueProvider<T>
{
  public final T value;
  
  public ImmediateResult(T value)
  {
    this.value = value;
  }
  
  public ImmediateResult(Object value, AccessorMarker marker)
  {
    // The marker is ignored, and the value is cast to T without a check.
    this((T) value);
  }
  
  @Override
  public final T get()
  {
    return value;
  }
}
