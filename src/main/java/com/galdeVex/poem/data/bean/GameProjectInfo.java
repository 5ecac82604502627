/*
 * Models a response holding a status code, a message and one DataDTO describing a game project.
 * DataDTO carries the project's name, rule and description text, a token, sequence and type, group
 * and kind ids with their names, a need_question_bank value, mode, and the training and
 * competition costs with reward amounts. Every member is a plain field with a getter and setter.
 * Only DataDTO overrides toString.
 */
package com.galdevex.poem.data.bean;

public class GameProjectInfo {

    /**
     * code defaults to 0 and msg to null when never assigned, and this class attaches no meaning
     * to either value.
     */
    private int code;
    private String msg;
    /**
     * data stays null until setData is called, so getData().getName() throws a
     * NullPointerException on a response that carried no data.
     */
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataDTO getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Project details. The cost and reward names use underscores as in GameMatchEventInfo and
     * GameNoteInfo, while the kind and group ids use camel case here but appear as game_kind and
     * game_group in GameMatchEventInfo.
     */
    public static class DataDTO {

        private String name;
        private String rule;
        private String token;
        private int sequence;
        private int type;
        private String groupName;
        private int groupId;
        private String kindName;
        private int kindId;
        private String desc;
        /**
         * need_question_bank is held as an int rather than a boolean, and nothing in this class
         * limits it to 0 or 1.
         */
        private int need_question_bank;
        private int training_cost;
        private int competition_cost;
        private int p_reward;
        private int win_reward;
        private  int mode;


        public int getCompetition_cost() {
            return competition_cost;
        }

        public String getDesc() {
            return desc;
        }

        public int getGroupId() {
            return groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public int getKindId() {
            return kindId;
        }

        public String getKindName() {
            return kindName;
        }

        public int getMode() {
            return mode;
        }

        public String getName() {
            return name;
        }

        public int getNeed_question_bank() {
            return need_question_bank;
        }

        public int getP_reward() {
            return p_reward;
        }

        public String getRule() {
            return rule;
        }

        public int getSequence() {
            return sequence;
        }

        public String getToken() {
            return token;
        }

        public int getTraining_cost() {
            return training_cost;
        }

        public int getType() {
            return type;
        }

        public int getWin_reward() {
            return win_reward;
        }

        public void setCompetition_cost(int competition_cost) {
            this.competition_cost = competition_cost;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setGroupId(int groupId) {
            this.groupId = groupId;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public void setKindId(int kindId) {
            this.kindId = kindId;
        }

        public void setKindName(String kindName) {
            this.kindName = kindName;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNeed_question_bank(int need_question_bank) {
            this.need_question_bank = need_question_bank;
        }

        public void setP_reward(int p_reward) {
            this.p_reward = p_reward;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }

        public void setSequence(int sequence) {
            this.sequence = sequence;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setTraining_cost(int training_cost) {
            this.training_cost = training_cost;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setWin_reward(int win_reward) {
            this.win_reward = win_reward;
        }

        /**
         * Prints all sixteen DataDTO fields and quotes the string ones, so an unset name appears
         * as name='null'; the outer GameProjectInfo has no toString, so printing it shows the
         * default class name and hash code.
         */
        @Override
        public String toString() {
            return "DataDTO{" +
                    "name='" + name + '\'' +
                    ", rule='" + rule + '\'' +
                    ", token='" + token + '\'' +
                    ", sequence=" + sequence +
                    ", type=" + type +
                    ", groupName='" + groupName + '\'' +
                    ", groupId=" + groupId +
                    ", kindName='" + kindName + '\'' +
                    ", kindId=" + kindId +
                    ", desc='" + desc + '\'' +
                    ", need_question_bank=" + need_question_bank +
                    ", training_cost=" + training_cost +
                    ", competition_cost=" + competition_cost +
                    ", p_reward=" + p_reward +
                    ", win_reward=" + win_reward +
                    ", mode=" + mode +
                    '}';
        }
    }


}
