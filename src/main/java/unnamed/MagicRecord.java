/*
 * Subclass of IndexedItem whose getMagic always returns the fixed value 0xf145.
 */
package unnamed;

public class MagicRecord  extends IndexedItem {
  
  @Override
  public long getMagic() {
    return 0xf145;
  }
}
