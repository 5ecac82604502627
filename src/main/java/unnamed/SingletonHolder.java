/*
 * Stateless class exposing one shared instance through the static INSTANCE field.
 */
package unnamed;

/**
 * @description: 单例持有器
 */
public final class SingletonHolder {
    public static final SingletonHolder INSTANCE = new SingletonHolder();
}
