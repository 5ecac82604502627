/*
 * Holds one match event as plain state: integer codes for type, action, mode and sequence, game
 * group and kind, room id, reward and cost amounts, a token and host string, and lists of
 * questions and users. Every member is a field with a getter and setter and no logic between them,
 * so values can be filled and read in any order. The class implements BaseEvent and Serializable.
 * Its nested UsersBean is Serializable too, so the users list can be serialized along with the
 * outer object.
 */
package com.galdevex.poem.data.bean;

import java.io.Serializable;
import java.util.List;

import unnamed.BaseEvent;

public class GameMatchEventInfo implements BaseEvent, Serializable {
    /**
     * Fixed serial version id; changing it makes instances serialized earlier fail to deserialize
     * with an InvalidClassException.
     */
    private static final long serialVersionUID = 6788328871203052178L;

    /**
     * No constructor or initializer assigns these fields, so unset ints read as 0 and unset
     * strings and lists read as null.
     */
    private int type;
    private int action;
    private int code;
    private int mode;
    private int gameSequence;
    private int gameType;
    private int order;
    private int game_group;
    private int game_kind;
    private int roomId;
    private int win_reward;
    private int training_cost;
    private int competition_cost;
    private int p_reward;
    private String token;
    private String host;
    /**
     * For Java serialization of this object to succeed, the stored list and each QuestionInfo
     * element in it must be serializable as well.
     */
    private List<QuestionInfo> questions;
    private List<UsersBean> users;

    public int getType() {
        return type;
    }

    public int getAction() {
        return action;
    }

    public int getCode() {
        return code;
    }

    public int getMode() {
        return mode;
    }

    public int getGameSequence() {
        return gameSequence;
    }

    public int getGameType() {
        return gameType;
    }

    public int getOrder() {
        return order;
    }

    public int getGame_group() {
        return game_group;
    }

    public int getGame_kind() {
        return game_kind;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getWin_reward() {
        return win_reward;
    }

    public int getTraining_cost() {
        return training_cost;
    }

    public int getCompetition_cost() {
        return competition_cost;
    }

    public int getP_reward() {
        return p_reward;
    }

    public String getToken() {
        return token;
    }

    public String getHost() {
        return host;
    }

    public List<QuestionInfo> getQuestions() {
        return questions;
    }

    public List<UsersBean> getUsers() {
        return users;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setGameSequence(int gameSequence) {
        this.gameSequence = gameSequence;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setGame_group(int game_group) {
        this.game_group = game_group;
    }

    public void setGame_kind(int game_kind) {
        this.game_kind = game_kind;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setWin_reward(int win_reward) {
        this.win_reward = win_reward;
    }

    public void setTraining_cost(int training_cost) {
        this.training_cost = training_cost;
    }

    public void setCompetition_cost(int competition_cost) {
        this.competition_cost = competition_cost;
    }

    public void setP_reward(int p_reward) {
        this.p_reward = p_reward;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setHost(String host) {
        this.host = host;
    }

    /**
     * Stores the given reference without copying it, so later changes to the caller's list show
     * through getQuestions; null is accepted and later returned as is.
     */
    public void setQuestions(List<QuestionInfo> questions) {
        this.questions = questions;
    }

    public void setUsers(List<UsersBean> users) {
        this.users = users;
    }



    /**
     * Entry type of the users list; it implements Serializable with its own id because serializing
     * the outer object writes each element of that list.
     */
    public static class UsersBean implements Serializable{
        private static final long serialVersionUID = 2914402296370573209L;
        private String uid;
        private String nickName;
        private String avatar;
        /**
         * robot reads false until setRobot is called.
         */
        private boolean robot;

        public String getUid() {
            return uid;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public boolean isRobot() {
            return robot;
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

        public void setRobot(boolean robot) {
            this.robot = robot;
        }

    }
}
