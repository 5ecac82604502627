/*
 * Singleton TypeFamily whose overridden getters always report type 2 and sid 10.
 */
package unnamed;

/* Constant Sid Type 类型 */
public final class ConstantSidType extends TypeFamily {
  public static final TypeFamily INSTANCE = new ConstantSidType();

  @Override
  public int getType() {
    return 2;
  }

  @Override
  public byte getSid() {
    return 10;
  }
}
