package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galdevex.poem.data.bean.GameMatchEventInfo;
import com.galdevex.poem.data.bean.GameNoteInfo;
import com.galdevex.poem.data.bean.GameProjectInfo;

/**
 * Game state of one screen: the loaded project (observing it starts a match), the match found
 * and the game note with its right and wrong counts.
 */
public class GameViewModel extends ViewModel {

    public final MutableLiveData<GameProjectInfo.DataDTO> projectData = new MutableLiveData<>();
    public final MutableLiveData<GameNoteInfo> noteData = new MutableLiveData<>();
    public GameMatchEventInfo matchInfo;

    public MutableLiveData<GameProjectInfo.DataDTO> getProjectLiveData() {
        return projectData;
    }

    public MutableLiveData<GameProjectInfo.DataDTO> getDataLiveData() {
        return projectData;
    }

    public void setProjectData(GameProjectInfo.DataDTO data) {
        projectData.setValue(data);
    }

    public void setMatchInfo(GameMatchEventInfo matchInfo) {
        this.matchInfo = matchInfo;
    }

    public MutableLiveData<GameNoteInfo> getNoteLiveData() {
        return noteData;
    }

    public void updateNote(GameNoteInfo note) {
        noteData.setValue(note);
    }

    public int getQuestionCount() {
        return noteData.getValue() == null ? 0 : noteData.getValue().getTotalNum();
    }

    /**
     * 1 counts a right answer, 2 a wrong one.
     */
    public void recordResult(int result) {
        GameNoteInfo note = noteData.getValue();
        if (note == null) return;
        if (result == 1) note.setRightNum(note.getRightNum() + 1);
        else if (result == 2) note.setWrongNum(note.getWrongNum() + 1);
        noteData.setValue(note);
    }
}
