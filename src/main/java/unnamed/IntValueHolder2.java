package unnamed;

/**
 * value is public and mutable, so getValue returns whatever was last assigned.
 */
public class IntValueHolder2 implements BaseEvent {

    public int value;

    public IntValueHolder2(int i) {
        this.value = i;
    }

    public int getValue() {
        return this.value;
    }
}
