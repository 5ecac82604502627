package unnamed;

/**
 * Posted after a feedback was deleted, so the feedback list reloads.
 */
public class FeedbackChangedEvent implements BaseEvent {
}
