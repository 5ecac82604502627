package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galdevex.poem.data.bean.ShareStyleInfo;

/**
 * Shared by LongPicShareActivity and its tabs: the style and font picked in the tabs reach the
 * activity through these values. setValue must run on the main thread.
 */
public class FontViewModel extends ViewModel {

    private final MutableLiveData<Integer> shareAction = new MutableLiveData<>();
    private final MutableLiveData<ShareStyleInfo> shareStyle = new MutableLiveData<>();
    private final MutableLiveData<String> fontPath = new MutableLiveData<>();
    private final MutableLiveData<Integer> convertMode = new MutableLiveData<>();

    public MutableLiveData<Integer> getShareAction() {
        return shareAction;
    }

    public MutableLiveData<ShareStyleInfo> getShareStyle() {
        return shareStyle;
    }

    public MutableLiveData<String> getFontPath() {
        return fontPath;
    }

    public MutableLiveData<Integer> getConvertMode() {
        return convertMode;
    }

    public void selectStyle(ShareStyleInfo style) {
        shareStyle.setValue(style);
    }

    public void openFont(String path) {
        fontPath.setValue(path);
    }
}
