/*
 * Exposes a fixed index as a value holder; reset has nothing to clear.
 */
package unnamed;

public final class IndexHolder implements ValueHolder {
  public final int value;

  public IndexHolder(int index) {
    this.value = index;
  }

  @Override
  public void reset() {}

  @Override
  public int getValue() {
    return value;
  }
}
