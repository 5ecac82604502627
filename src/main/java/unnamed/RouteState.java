/*
 * Final class with an empty body and only the implicit constructor.
 */
package unnamed;

public final class RouteState {
}
