/*
 * Holds a poem id and one LiveData of poem detail. The three getters return that same LiveData, so
 * observers of any of them receive every value passed to setPoemData. setPoemData uses setValue,
 * so it must run on the main thread.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galdevex.poem.data.bean.AncientPoemDetailInfo;

/**
 * 古诗详情页的数据, 由 PoemDetailActivity 写入, 各页签 Fragment 在活动范围内共享读取.
 */
public class PoemDetailViewModel extends ViewModel {
    public int poemId;
    public final MutableLiveData<AncientPoemDetailInfo.DataBean> poemLiveData = new MutableLiveData<>();

    /**
     * Only stores the id; nothing is fetched here.
     */
    public void loadPoem(int poemId) {
        this.poemId = poemId;
    }

    public void setPoemData(AncientPoemDetailInfo.DataBean data) {
        poemLiveData.setValue(data);
    }

    public LiveData<AncientPoemDetailInfo.DataBean> getPoemLiveData() {
        return poemLiveData;
    }

    public LiveData<AncientPoemDetailInfo.DataBean> getPoemDetail() {
        return poemLiveData;
    }

    public LiveData<AncientPoemDetailInfo.DataBean> getAnnotationLiveData() {
        return poemLiveData;
    }
}
