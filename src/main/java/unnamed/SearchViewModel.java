package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * The search screen's shared state: the keyword the result pages search for and the result tab
 * to show.
 */
public class SearchViewModel extends ViewModel {

    private final MutableLiveData<String> keyword = new MutableLiveData<>();
    private final MutableLiveData<Integer> tab = new MutableLiveData<>();

    public void search(String newKeyword) {
        keyword.setValue(newKeyword);
    }

    public LiveData<String> getKeyword() {
        return keyword;
    }

    public LiveData<String> getKeywordLiveData() {
        return keyword;
    }

    public LiveData<Integer> getTabLiveData() {
        return tab;
    }
}
