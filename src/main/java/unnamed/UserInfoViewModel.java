/*
 * ViewModel exposing one LiveData of a user info bean for observers.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galdevex.poem.data.bean.HomePageUserInfo;

public class UserInfoViewModel extends ViewModel {
    public final MutableLiveData<HomePageUserInfo.DataBean> userInfo = new MutableLiveData<>();

    public MutableLiveData<HomePageUserInfo.DataBean> getUserInfo() {
        return userInfo;
    }

    /**
     * LiveData.setValue must run on the main thread; background callers need postValue.
     */
    public void setUserInfo(HomePageUserInfo.DataBean dataBean) {
        userInfo.setValue(dataBean);
    }

}
