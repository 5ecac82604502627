package unnamed;

/**
 * A message arrived or was read (type 1), or a placard was stored (type 2 with its gid).
 */
public class MessageEvent implements BaseEvent {
    public int type;
    public int sub;
    public String gid;

    public MessageEvent(int type) {
        this.type = type;
    }

    public MessageEvent(int type, int sub, String gid) {
        this.type = type;
        this.sub = sub;
        this.gid = gid;
    }
}
