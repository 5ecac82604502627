package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import java.io.IOException;

/**
 * Contract for fetching a URL into an HttpResponse on a worker thread, failing with IOException.
 */
public interface ResourceLoader {
    @WorkerThread
    @NonNull
    HttpResponse load(@NonNull String url) throws IOException;
}
