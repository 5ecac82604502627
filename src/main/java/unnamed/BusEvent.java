package unnamed;

/**
 * Work change posted by the editors and the review screens: the list it concerns
 * (0 works under review, 2 rejected works), the action and the work id.
 */
public class BusEvent implements BaseEvent {
    public final int source;
    public final int action;
    public final int index;

    public BusEvent(int source, int action, int index) {
        this.source = source;
        this.action = action;
        this.index = index;
    }

    public int getSource() {
        return source;
    }

    public int getAction() {
        return action;
    }

    public int getIndex() {
        return index;
    }
}
