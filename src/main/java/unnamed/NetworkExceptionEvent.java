/*
 * Event carrying two ints, type and state, set in the constructor and exposed through getters and
 * toString.
 */
package unnamed;

/**
 * 网络异常事件
 */

public class NetworkExceptionEvent implements BaseEvent {
    public int type;
    public int state;
    
    public NetworkExceptionEvent(int type, int state) {
        this.type = type;
        this.state = state;
    }
    
    public int getState() {
        return state;
    }
    
    public int getType() {
        return type;
    }
    
    @Override
    public String toString() {
        return "NetworkExceptionEvent{" +
                "type=" + type +
                ", state=" + state +
                '}';
    }
}
