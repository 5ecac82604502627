package unnamed;

/**
 * Posted when the server ends the session; force means the app must close after the warning.
 */
public class LogoutEvent implements BaseEvent {
    public boolean force;
    public String message;
}
