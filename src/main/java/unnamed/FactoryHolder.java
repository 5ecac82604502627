/*
 * Holds one shared ExecutorServiceFactory that starts as a CachedExecutorFactory built with null.
 * getFactory returns whatever the field currently holds.
 */
package unnamed;

public final class FactoryHolder
{
  public static final ExecutorServiceFactory DEFAULT_FACTORY = new CachedExecutorFactory(null);
  /**
   * volatile, so a factory stored by one thread is seen by getFactory on other threads.
   */
  public static volatile ExecutorServiceFactory factory = FactoryHolder.DEFAULT_FACTORY;
  
  public static ExecutorServiceFactory getFactory()
  {
    return factory;
  }
}
