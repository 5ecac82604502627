/*
 * Event that carries a single public, mutable int value.
 */
package unnamed;

public class IntHolder2 implements BaseEvent  {

    public int value;

    public IntHolder2(int value) {
        this.value  = value;
    }

    public int getValue() {
        return value;
    }

}
