package unnamed;

/**
 * Posted by QueryTipTask after the tips are stored, so the home page shows them again.
 */
public class TipsUpdatedEvent implements BaseEvent {
}
