package unnamed;

/**
 * Posted when a user is put on (type 1) or taken off (type 0) the black list.
 */
public class BlackListChangeEvent implements BaseEvent {
    public int type;
    public String userId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
