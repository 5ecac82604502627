/*
 * Mutable holder pairing a label with integer start and end values.
 */
package unnamed;

public class LabelledRange {
    public String label;
    public int start;
    public int end;

    public LabelledRange() {
    }
}
