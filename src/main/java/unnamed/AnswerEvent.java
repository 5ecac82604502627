package unnamed;

/**
 * Tells the game service about the room being played: action 1 a round started (room and round
 * ids), action 2 the room was left.
 */
public class AnswerEvent implements BaseEvent {
    public int action;
    public int roomId;
    public int roundId;

    public AnswerEvent(int action, int roomId, int roundId) {
        this.action = action;
        this.roomId = roomId;
        this.roundId = roundId;
    }

    public int getAction() {
        return action;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getRoundId() {
        return roundId;
    }
}
