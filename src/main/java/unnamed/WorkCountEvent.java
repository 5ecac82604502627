package unnamed;

/**
 * A change of a work's count: the work id, the kind of change and the new count.
 */
public abstract class WorkCountEvent implements BaseEvent {
    public int workId;
    public int type;
    public int count;

    public int getWorkId() {
        return workId;
    }

    public void setWorkId(int workId) {
        this.workId = workId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
