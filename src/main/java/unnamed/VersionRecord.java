/*
 * Subclass of AbstractAdapterBase whose getVersion always returns 7.
 */
package unnamed;

public final class VersionRecord extends AbstractAdapterBase {
  
  @Override
  public int getVersion() {
    return 0x7;
  }
}
