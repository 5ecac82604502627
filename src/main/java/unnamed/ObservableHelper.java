package unnamed;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import io.reactivex.rxjava3.schedulers.Schedulers;
public class ObservableHelper {
    public ObservableHelper() {
    }

    /**
     * Subscription runs on RxTransformers.io(), and results are observed on
     * AndroidSchedulers.mainThread().
     */
    public static <T> ScheduledFlow<T> applySchedulers(SourceFlow<T> source) {
        return source.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
