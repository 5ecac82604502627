/*
 * Singleton TypeFamily instance that reports kind 1 and sid 0x12.
 */
package unnamed;

public final class UnaryPlusPtg extends TypeFamily {

  public static final TypeFamily INSTANCE = new UnaryPlusPtg();

  @Override
  public int getKind() { return 1; }
  @Override
  public byte getSid() { return 0x12; }

}
