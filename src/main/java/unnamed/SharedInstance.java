/*
 * A final class whose single shared instance is created when the class initializes.
 */
package unnamed;

public final class SharedInstance {
    public static final SharedInstance instance = new SharedInstance();
}
