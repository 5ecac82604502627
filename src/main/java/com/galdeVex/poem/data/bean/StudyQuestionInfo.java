/*
 * Pairs one KnowledgeInfo with its list of QuestionInfo entries under data, so both are read from
 * one object. Either can be null when unset.
 */
package com.galdevex.poem.data.bean;

import java.util.List;

public class StudyQuestionInfo {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private KnowledgeInfo knowledge;
        private List<QuestionInfo> questions;

        public KnowledgeInfo getKnowledge() { return knowledge; }
        public List<QuestionInfo> getQuestions() { return questions; }
    }
}
