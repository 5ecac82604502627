package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Shared by FeedBackActivity and its two tabs: posting 1 makes the feedback list reload (after a
 * submit or a login change).
 */
public class FeedbackViewModel extends ViewModel {

    private final MutableLiveData<Integer> loginState = new MutableLiveData<>();

    public MutableLiveData<Integer> getLoginState() {
        return loginState;
    }

    public void loadData(int state) {
        loginState.setValue(state);
    }

    public void refresh(int state) {
        loginState.setValue(state);
    }
}
