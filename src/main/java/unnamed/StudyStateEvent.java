package unnamed;

/**
 * State of one quiz page: type 1 an answer was entered, 2 it was cleared, 3 grade the page.
 */
public class StudyStateEvent implements BaseEvent {
    public int site;
    public int type;

    public StudyStateEvent(int site, int type) {
        this.site = site;
        this.type = type;
    }

    public int getSite() {
        return site;
    }

    public int getType() {
        return type;
    }
}
