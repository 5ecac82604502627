/*
 * Final CallbackMarker implementation that declares no fields or methods.
 */
package unnamed;

public final class NoOpCallback implements CallbackMarker {
}
