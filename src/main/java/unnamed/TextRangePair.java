/*
 * A mutable event holding a text string and its start and end positions, each read and written
 * through plain getters and setters with no range checks.
 */
package unnamed;

public class TextRangePair implements BaseEvent {

    public String text;
    /**
     * 文本开始位置
     */
    public int start;
    /**
     * 文本结束位置
     */
    public int end;

    public String getText() {
        return text;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public void setText(String text) {
        this.text = text;
    }
}
