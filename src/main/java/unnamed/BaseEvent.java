package unnamed;

/**
 * Marker of every event sent over the event bus; subscribers take BaseEvent and dispatch by type.
 */
public interface BaseEvent {
}
