package unnamed;

/**
 * Asks LiBaiService to complete the user's points task of this type.
 */
public class UserTaskEvent implements BaseEvent {
    public int taskType;
}
