/*
 * Holds a shared current InstanceHolder that starts as DEFAULT and is returned by getInstance,
 * plus a DefaultFactory kept in FACTORY.
 */
package unnamed;

public final class InstanceHolder
{
  public static final Factory FACTORY = new DefaultFactory();
  public static final InstanceHolder DEFAULT = new InstanceHolder();
  /**
   * volatile, so a replacement stored by one thread is seen by getInstance on other threads.
   */
  public static volatile InstanceHolder instance = InstanceHolder.DEFAULT;
  
  public static InstanceHolder getInstance()
  {
    return instance;
  }
}
