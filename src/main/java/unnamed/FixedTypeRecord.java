package unnamed;

public class FixedTypeRecord extends IndexedItem {
  /** The type id reported by every instance of this record. */
  public static long TYPE_CODE = 5002;

  @Override
  public long getTypeId() {
    // Reads the mutable static field, so reassigning TYPE_CODE changes the id of every instance.
    return TYPE_CODE;
  }
}
