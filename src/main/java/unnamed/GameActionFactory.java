/*
 * Builds the outgoing game action and message beans, each with fixed protocol codes and the
 * caller's values filled in. Every builder sets type 5 and from 1 and returns a new bean, so calls
 * share no state. Room actions all use action 96 and differ only in order (98, 99 or 100). User
 * actions use action 16 with order 20, or order 17 when a project is attached. The other-user
 * action uses 32/33, and both message builders use 64/65. Action beans get a device time in whole
 * seconds, and message beans get a fresh random gid.
 */
package unnamed;

import com.galdevex.poem.data.bean.GameActionInfo;
import com.galdevex.poem.data.bean.GameMsgInfo;
import com.galdevex.poem.data.bean.GameProjectInfo;

import java.util.UUID;

public final class GameActionFactory {
    /**
     * Differs from buildRoomAction98 and buildRoomAction100 only in the order value, 99.
     */
    public static GameActionInfo buildRoomAction99(String userId, int roomId) {
        GameActionInfo gameActionInfo = new GameActionInfo();
        gameActionInfo.setType(5);
        gameActionInfo.setRoomId(roomId);
        gameActionInfo.setFrom(1);
        gameActionInfo.setAction(96);
        gameActionInfo.setOrder(99);
        gameActionInfo.setUid(userId);
        // Device time is in epoch seconds, because integer division drops the milliseconds: for
        // example, 12345 ms becomes 12.
        gameActionInfo.setDeviceTime(System.currentTimeMillis() / 1000);
        return gameActionInfo;
    }

    /**
     * No room id is set here, unlike the room actions. It shares action 16 with buildProjectAction
     * but uses order 20 instead of 17.
     */
    public static GameActionInfo buildUserAction(String userId) {
        GameActionInfo gameActionInfo = new GameActionInfo();
        gameActionInfo.setType(5);
        gameActionInfo.setAction(16);
        gameActionInfo.setFrom(1);
        gameActionInfo.setOrder(20);
        gameActionInfo.setUid(userId);
        gameActionInfo.setDeviceTime(System.currentTimeMillis() / 1000);
        return gameActionInfo;
    }

    public static GameActionInfo buildRoomAction100(String userId, int roomId) {
        GameActionInfo gameActionInfo = new GameActionInfo();
        gameActionInfo.setType(5);
        gameActionInfo.setFrom(1);
        gameActionInfo.setRoomId(roomId);
        gameActionInfo.setAction(96);
        gameActionInfo.setOrder(100);
        gameActionInfo.setUid(userId);
        gameActionInfo.setDeviceTime(System.currentTimeMillis() / 1000);
        return gameActionInfo;
    }

    /**
     * userId goes into uid and otherUid into the separate otherUid field, while otherStatus is
     * stored in the mode field.
     */
    public static GameActionInfo buildOtherUserAction(int roomId, String userId, String otherUid, int otherStatus) {
        GameActionInfo gameActionInfo = new GameActionInfo();
        gameActionInfo.setType(5);
        gameActionInfo.setRoomId(roomId);
        gameActionInfo.setFrom(1);
        gameActionInfo.setAction(32);
        gameActionInfo.setOrder(33);
        gameActionInfo.setUid(userId);
        gameActionInfo.setMode(otherStatus);
        gameActionInfo.setOtherUid(otherUid);
        gameActionInfo.setDeviceTime(System.currentTimeMillis() / 1000);
        return gameActionInfo;
    }

    /**
     * No score or total is set here; buildScoredMessage builds the same fields and adds those two.
     */
    public static GameMsgInfo buildGameMessage(int roomId, int gameKind, String userId, String token, String content, int round, int category) {
        GameMsgInfo gameMsgInfo = new GameMsgInfo();
        gameMsgInfo.setType(5);
        gameMsgInfo.setAction(64);
        gameMsgInfo.setOrder(65);
        gameMsgInfo.setRoomId(roomId);
        gameMsgInfo.setCategory(category);
        gameMsgInfo.setGame_kind(gameKind);
        gameMsgInfo.setFrom(1);
        // A new random UUID string is made on each call, so two calls with identical arguments
        // still produce distinct gids.
        gameMsgInfo.setGid(UUID.randomUUID().toString());
        gameMsgInfo.setContent(content);
        gameMsgInfo.setSender(userId);
        gameMsgInfo.setViewType(1);
        gameMsgInfo.setRound(round);
        gameMsgInfo.setToken(token);
        gameMsgInfo.setStatus(0);
        return gameMsgInfo;
    }

    public static GameActionInfo buildRoomAction98(String userId, int roomId) {
        GameActionInfo gameActionInfo = new GameActionInfo();
        gameActionInfo.setType(5);
        gameActionInfo.setRoomId(roomId);
        gameActionInfo.setFrom(1);
        gameActionInfo.setAction(96);
        gameActionInfo.setOrder(98);
        gameActionInfo.setUid(userId);
        gameActionInfo.setDeviceTime(System.currentTimeMillis() / 1000);
        return gameActionInfo;
    }

    /**
     * project must be non-null because its group, type, sequence and kind id are read directly.
     */
    public static GameActionInfo buildProjectAction(String userId, GameProjectInfo.DataDTO project, int mode, String token) {
        // Unlike buildUserAction, this bean carries the mode, the token and the group, type,
        // sequence and kind id copied from project, and has no room id.
        GameActionInfo gameActionInfo = new GameActionInfo();
        gameActionInfo.setType(5);
        gameActionInfo.setAction(16);
        gameActionInfo.setOrder(17);
        gameActionInfo.setUid(userId);
        gameActionInfo.setFrom(1);
        gameActionInfo.setMode(mode);
        gameActionInfo.setGroupId(project.getGroupId());
        gameActionInfo.setGameType(project.getType());
        gameActionInfo.setGameSequence(project.getSequence());
        gameActionInfo.setToken(token);
        gameActionInfo.setKindId(project.getKindId());
        gameActionInfo.setDeviceTime(System.currentTimeMillis() / 1000);
        return gameActionInfo;
    }

    /**
     * totalScore comes before round and scoreReceived comes last; the two scores go to total and
     * score respectively, so swapping the arguments swaps the fields.
     */
    public static GameMsgInfo buildScoredMessage(int roomId, int gameKind, String userId, String token, String content, int totalScore, int round, int category, int scoreReceived) {
        GameMsgInfo gameMsgInfo = new GameMsgInfo();
        gameMsgInfo.setType(5);
        gameMsgInfo.setAction(64);
        gameMsgInfo.setOrder(65);
        gameMsgInfo.setRoomId(roomId);
        gameMsgInfo.setGame_kind(gameKind);
        gameMsgInfo.setGid(UUID.randomUUID().toString());
        gameMsgInfo.setContent(content);
        gameMsgInfo.setFrom(1);
        gameMsgInfo.setSender(userId);
        gameMsgInfo.setViewType(1);
        gameMsgInfo.setRound(round);
        gameMsgInfo.setToken(token);
        gameMsgInfo.setStatus(0);
        gameMsgInfo.setScore(scoreReceived);
        gameMsgInfo.setTotal(totalScore);
        gameMsgInfo.setCategory(category);
        return gameMsgInfo;
    }
}
