/*
 * Mutable int wrapper implementing BaseEvent; the no-arg constructor leaves value at 0.
 */
package unnamed;

public class IntHolder implements BaseEvent {
    public int value;

    public int getValue() {
        return this.value;
    }

    public IntHolder() {
    }

    public IntHolder(int i) {
        this.value = i;
    }
}
