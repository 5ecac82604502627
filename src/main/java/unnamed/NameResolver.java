/*
 * Single-method interface that maps a string to a LogConfig.
 */
package unnamed;

public interface NameResolver {
    LogConfig resolve(String str);
}
