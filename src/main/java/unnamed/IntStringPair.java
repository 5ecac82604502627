/*
 * A BaseEvent carrying an int code and a String label, both public and mutable.
 */
package unnamed;

public class IntStringPair implements BaseEvent {
    public IntStringPair(int code, String label) {
        this.code = code;
        this.label = label;
    }

    public int code;
    public String label;

    public int getCode() {
        return code;
    }
    public String getLabel() {
        return label;
    }
}
