/*
 * Bundles one ConfigSource and four LI1u4e28l references, all final and set once in the
 * constructor. Each getter returns the stored reference unchanged, so callers share the same
 * instances.
 */
package unnamed;

public class ExecutorSet {
  
  public final ConfigSource settings;
  
  public final LI1u4e28l diskPool;
  
  public final LI1u4e28l networkPool;
  
  public final LI1u4e28l cpuPool;
  
  public final LI1u4e28l ioPool;
  
    /**
     * No null checks are made; whatever is passed is stored and returned as is.
     */
    public ExecutorSet(ConfigSource settings, LI1u4e28l diskPool,
       LI1u4e28l networkPool, LI1u4e28l cpuPool,
       LI1u4e28l ioPool) {
    this.settings=settings;
    this.diskPool=diskPool;
    this.networkPool=networkPool;
    this.cpuPool=cpuPool;
    this.ioPool=ioPool;
  }
  
  public LI1u4e28l getNetworkPool() {
    return networkPool
    ;
  }
  
  public ConfigSource getSettings() {
    return settings
    ;
  }
  
  public LI1u4e28l getCpuPool() {
    return cpuPool
    ;
  }
  
  public LI1u4e28l getIoPool() {
    return ioPool
    ;
  }
  
  public LI1u4e28l getDiskPool() {
    return diskPool
    ;
  }
}
