package unnamed;

/**
 * Hands AppSensor's encoded events on. The app names no collector to post them to, so each
 * event goes to the log.
 */
public class EventSender {
    public static final EventSender INSTANCE = new EventSender();

    public static EventSender getInstance() {
        return INSTANCE;
    }

    public void send(String encodedEvent) {
        Logger.d("AppSensor", encodedEvent);
    }
}
