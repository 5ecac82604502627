/*
 * An event that carries one int, set at construction and read through getValue.
 */
package unnamed;

public class LoginStateEvent implements BaseEvent {

    public int value;

    public LoginStateEvent(int i) {
        this.value = i;
    }

    public int getValue() {
        return this.value;
    }
}
