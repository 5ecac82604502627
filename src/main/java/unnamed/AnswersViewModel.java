/*
 * Holds quiz state for one screen: a question list, a KnowledgeInfo record with running right,
 * wrong and score tallies, and a stream of per-question result events. countAnswer and addScore
 * change the current KnowledgeInfo in place and do not set it again, so observers of knowledge are
 * not notified by them. isAllAnswered compares right plus wrong with the total.
 */
package unnamed;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galdevex.poem.data.bean.KnowledgeInfo;
import com.galdevex.poem.data.bean.QuestionInfo;

import java.util.List;

public class AnswersViewModel extends ViewModel {

    public final MutableLiveData<List<QuestionInfo>> questions = new MutableLiveData<>();
    public final MutableLiveData<KnowledgeInfo> knowledge = new MutableLiveData<>();
    public final MutableLiveData<StudyStateEvent> answerResult = new MutableLiveData<>();

    /**
     * Code 1 counts a right answer and 2 a wrong one; any other code is ignored, as is any call
     * made while knowledge has no value.
     */
    public void countAnswer(int result) {
        KnowledgeInfo knowledgeInfo = knowledge.getValue();
        if (knowledgeInfo == null) {
            return;
        }
        switch (result) {
            case 1:
                int rightNum = knowledge.getValue().getRight_num();
                knowledge.getValue().setRight_num(rightNum + 1);
                break;
            case 2:
                int wrongNum = knowledge.getValue().getWrong_num();
                knowledge.getValue().setWrong_num(wrongNum + 1);
                break;
        }
    }

    public QuestionInfo getQuestion(int pos) {
        // Valid positions run from 0 to count minus 1: with 3 questions, pos 3 or -1 logs a
        // warning and returns null. A null list gives a count of 0, so the range test already
        // rejects every position.
        if (pos < 0 || pos > (getQuestionCount() - 1 ) ||
         questions.getValue() == null) {
            Logger.warn("AnswersViewModel", "pos is error");
            return null;
        }
        return questions.getValue().get(pos);
    }

    public void addScore(int score) {
        KnowledgeInfo knowledgeInfo = knowledge.getValue();
        if (knowledgeInfo == null) {
            return;
        }
        int scoreInfo = knowledge.getValue().getScore();
        knowledge.getValue().setScore(score + scoreInfo);
    }

    public boolean isAllAnswered() {
        // A total of 0 never counts as complete; with a total of 10, 6 right and 4 wrong gives
        // true.
        return knowledge.getValue() != null && knowledge.getValue().getTotal_num() != 0
                && knowledge.getValue().getRight_num() + knowledge.getValue().getWrong_num() == knowledge.getValue().getTotal_num();
    }

    public int getQuestionCount() {
        return questions.getValue() == null ? 0 : questions.getValue().size();
    }

    public void postResult(int pos, int result) {
        // postValue allows calls off the main thread, but several posts made before the main
        // thread runs reach observers only as the last one.
        answerResult.postValue(new StudyStateEvent(pos, result));
    }

    public void setQuestions(List<QuestionInfo> questionList) {
        questions.setValue(questionList);
    }

    public MutableLiveData<List<QuestionInfo>> getQuestions() {
        return questions;
    }

    /**
     * An out-of-range position gives false; otherwise a question counts as answered once
     * getMineAnswer is non-empty.
     */
    public boolean isAnswered(int pos) {
        if (pos < 0) {
            return false;
        }
        QuestionInfo questionInfo = getQuestion(pos);
        if (questionInfo == null) {
            return false;
        }
        return !TextUtils.isEmpty(questionInfo.getMineAnswer());
    }

    public void setKnowledge(KnowledgeInfo knowledgeInfo) {
        // Posted, not set, so getValue still returns the old record until the main thread applies
        // it, and countAnswer or addScore called straight after may act on that old record.
        knowledge.postValue(knowledgeInfo);
    }

    public MutableLiveData<KnowledgeInfo> getKnowledge() {
        return knowledge;
    }

    public MutableLiveData<StudyStateEvent> getAnswerResult() {
        return answerResult;
    }
}
