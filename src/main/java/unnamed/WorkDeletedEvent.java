package unnamed;

/**
 * Event carrying one int value, exposed as a public field and through a getter and setter.
 */
public class WorkDeletedEvent implements BaseEvent {
    public int value;

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
