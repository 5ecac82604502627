/*
 * Event holding a numeric code, a label and flags; the two-argument constructor sets flags to 0.
 */
package unnamed;

public class LabeledCode implements BaseEvent {
    public int code;
    public int flags;
    public String label;

    public LabeledCode(int code, String label) {
        this.code = code;
        this.label = label;
        this.flags = 0;
    }

    public LabeledCode(int code, String label, int flags) {
        this.code = code;
        this.label = label;
        this.flags = flags;
    }
}
