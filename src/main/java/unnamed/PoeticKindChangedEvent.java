package unnamed;

/**
 * Posted after the chosen poetic kinds are saved again, so the home tabs can follow them.
 */
public class PoeticKindChangedEvent implements BaseEvent {
}
