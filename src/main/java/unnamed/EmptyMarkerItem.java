/*
 * A BaseEvent with no data, told apart only by its type.
 */
package unnamed;

public class EmptyMarkerItem implements BaseEvent {
}
