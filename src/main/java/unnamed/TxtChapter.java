/*
 * Holds one text chapter's title and its start and end positions, with getters, a title setter and
 * a readable string form.
 */
package unnamed;

public class TxtChapter {
    public String title;
    /**
     * Start and end have no setters, so they are only assigned through the public fields.
     */
    public long start;
    public long end;

    public String getTitle() {
        return title;
    }

    public long getEnd() {
        return end;
    }

    public long getStart() {
        return start;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public String toString() {
        return "TxtChapter{" +
                "title='" + title + '\'' +
                ", start=" + start +
                ", end=" + end +
                '}';
    }
}
