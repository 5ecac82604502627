/*
 * Final implementation of CallerFrame that declares no members of its own.
 */
package unnamed;

public final class EmptyPlugin implements CallerFrame {
}
