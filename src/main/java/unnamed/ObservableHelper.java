package unnamed;

public class ObservableHelper {
    public ObservableHelper() {
    }

    /**
     * Subscription runs on RxTransformers.io(), and results are observed on
     * RxSchedulers.mainThread().
     */
    public static <T> ScheduledFlow<T> applySchedulers(SourceFlow<T> source) {
        return source.subscribeOn(RxTransformers.io()).observeOn(RxSchedulers.mainThread());
    }
}
