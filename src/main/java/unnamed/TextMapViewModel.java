/*
 * Holds a LiveData map from integer keys to strings; setTexts publishes it with setValue, so it
 * must be called on the main thread.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.HashMap;

public class TextMapViewModel extends ViewModel {
    public final MutableLiveData<HashMap<Integer, String>> texts = new MutableLiveData<>();

    public MutableLiveData<HashMap<Integer, String>> getTexts() {
        return texts;
    }

    public void setTexts(HashMap<Integer, String> map) {
        texts.setValue(map);
    }
}
