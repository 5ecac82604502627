package unnamed;

/**
 * Posted when a work is collected (1) or its collection is cancelled (0).
 */
public class CollectionChangeEvent implements BaseEvent {
    public int workId;
    public int collection;

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public int getCollection() {
        return collection;
    }

    public void setCollection(int collection) {
        this.collection = collection;
    }
}
