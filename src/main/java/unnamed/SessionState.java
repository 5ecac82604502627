/*
 * Final class with an empty body and only the implicit public constructor.
 */
package unnamed;

public final class SessionState {
}
