/*
 * Describes a closable HTTP response: a success flag, an optional message and error body, and a
 * non-null body stream whose opening may throw IOException.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public interface HttpResponse extends Closeable {

    @Nullable
    String getMessage();

    /**
     * 是否请求成功
     */
    boolean isSuccessful();

    @Nullable
    String getErrorBody();

    /**
     * 获取响应数据流
     */
    @NonNull
    InputStream getBodyStream() throws IOException;

}
