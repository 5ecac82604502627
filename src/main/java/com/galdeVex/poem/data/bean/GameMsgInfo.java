/*
 * Carries one game message as plain state: routing and room values, sender and receiver users,
 * text content with a token and a new token, an optional poem reference, and match results such as
 * status, round, score and winner. The nested UserBean and PoemData group the user and poem parts.
 * All three classes are fields with getters and setters and no logic. Unlike GameMatchEventInfo,
 * this class implements BaseEvent but not Serializable. The two toString methods build a readable
 * dump, and the outer one delegates to PoemData's.
 */
package com.galdevex.poem.data.bean;

import unnamed.BaseEvent;

public class GameMsgInfo implements BaseEvent {

    /**
     * Unassigned int fields read as 0, so a 0 in type, action or any later int field cannot be
     * told apart from a value that was never set.
     */
    private int type;
    private int action;
    private int roomId;
    private int viewType;
    private String gid;
    private String sender;
    /**
     * send_user and receive_user share the nested UserBean type and stay null until set, so
     * readers must check them before calling getUid or getNickName.
     */
    private UserBean send_user;
    private UserBean receive_user;
    private String content;
    private String token;
    /**
     * token and new_token are kept as separate fields, so setting one never changes the other.
     */
    private String new_token;
    private int from;
    /**
     * poemData stays null unless setPoemData is called, and toString handles that case before
     * delegating.
     */
    private PoemData poemData;
    private int status;
    private int total;


    private String reason;
    private int order;
    private int game_kind;// 游戏分类
    private int result;
    private int score;
    private int round; // 第几局
    private String winner;// 赢家
    private int category;

    public int getAction() {
        return action;
    }

    public int getCategory() {
        return category;
    }

    public int getTotal() {
        return total;
    }

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public int getOrder() {
        return order;
    }

    public int getGame_kind() {
        return game_kind;
    }

    public int getResult() {
        return result;
    }

    public int getScore() {
        return score;
    }

    public int getRound() {
        return round;
    }

    public String getWinner() {
        return winner;
    }

    public PoemData getPoemData() {
        return poemData;
    }

    public int getFrom() {
        return from;
    }

    public int getType() {
        return type;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getViewType() {
        return viewType;
    }


    public String getGid() {
        return gid;
    }

    public String getSender() {
        return sender;
    }

    public UserBean getSend_user() {
        return send_user;
    }

    public UserBean getReceive_user() {
        return receive_user;
    }

    public String getContent() {
        return content;
    }

    public String getToken() {
        return token;
    }

    public String getNew_token() {
        return new_token;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setSend_user(UserBean send_user) {
        this.send_user = send_user;
    }

    public void setReceive_user(UserBean receive_user) {
        this.receive_user = receive_user;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setNew_token(String new_token) {
        this.new_token = new_token;
    }

    public void setPoemData(PoemData poemData) {
        this.poemData = poemData;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setGame_kind(int game_kind) {
        this.game_kind = game_kind;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setRound(int round) {
        this.round = round;
    }

    public void setWinner(String winner) {
        this.winner = winner;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    /**
     * Holds the user fields for the send_user and receive_user slots; it defines no toString, so
     * the outer toString prints these as the default class name and hash code rather than their
     * values.
     */
    public static class UserBean {

        private String uid;
        private String nickName;
        private String avatar;

        public String getUid() {
            return uid;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * Poem reference attached to a message; its toString quotes each string field and prints a
     * missing one as null inside the quotes, for example title='null'.
     */
    public static class PoemData {

        private String id;
        private String title;
        private String dynasty;
        private String poetName;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDynasty() {
            return dynasty;
        }

        public String getPoetName() {
            return poetName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setDynasty(String dynasty) {
            this.dynasty = dynasty;
        }

        public void setPoetName(String poetName) {
            this.poetName = poetName;
        }

        @Override
        public String toString() {
            return "PoemData{" +
                    "id='" + id + '\'' +
                    ", title='" + title + '\'' +
                    ", dynasty='" + dynasty + '\'' +
                    ", poetName='" + poetName + '\'' +
                    '}';
        }
    }


    /**
     * Prints type, action, roomId, viewType, gid, sender, both users, content, token, status,
     * game_kind, round, winner, reason and poemData; new_token, from, total, order, result, score
     * and category never appear in this string.
     */
    @Override
    public String toString() {
        // The ternary prints a null poemData as null instead of calling toString on it, which
        // would throw a NullPointerException.
        return "GameMsgInfo{" +
                "type=" + type +
                ", action=" + action +
                ", roomId=" + roomId +
                ", viewType=" + viewType +
                ", gid='" + gid + '\'' +
                ", sender='" + sender + '\'' +
                ", send_user=" + send_user +
                ", receive_user=" + receive_user +
                ", content='" + content + '\'' +
                ", token='" + token + '\'' +
                ", status=" + status +
                ", game_kind=" + game_kind +
                ", round=" + round +
                ", winner='" + winner + '\'' +
                ", reason='" + reason + '\'' +
                ", poemData=" + (poemData == null ? null : poemData.toString()) +
                '}';
    }
}
