package unnamed;

import java.util.Objects;

import javax.annotation.Nullable;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * An HTTP response together with its deserialized body or its error body.
 *
 * @param <T> successful response body type
 */
public final class ApiResponse<T> {
    /**
     * Create a synthetic successful response with {@code body} as the deserialized body.
     */
    public static <T> ApiResponse<T> success(@Nullable T body, Response rawResponse) {
        // OkHttp treats only 2xx statuses as successful, so a raw 404 passed here throws
        // IllegalArgumentException. A null body is allowed.
        Objects.requireNonNull(rawResponse, "rawResponse == null");
        if(!rawResponse.isSuccessful()) {
            throw new IllegalArgumentException("rawResponse must be successful response");
        }
        return new ApiResponse<>(rawResponse, body, null);
    }

    /**
     * Create a synthetic error response with {@code body} as the error body.
     */
    public static <T> ApiResponse<T> error(ResponseBody body, Response rawResponse) {
        // Error responses must carry an error body and a non-2xx status, and error() always leaves
        // the deserialized body null.
        Objects.requireNonNull(body, "body == null");
        Objects.requireNonNull(rawResponse, "rawResponse == null");
        if(rawResponse.isSuccessful()) {
            throw new IllegalArgumentException("rawResponse should not be successful response");
        }
        return new ApiResponse<>(rawResponse, null, body);
    }

    @Nullable
    public final T body;

    @Nullable
    public final ResponseBody errorBody;

    public final Response rawResponse;

    public ApiResponse(Response rawResponse, @Nullable T body, @Nullable ResponseBody errorBody) {
        this.rawResponse = rawResponse;
        this.body = body;
        this.errorBody = errorBody;
    }

    /**
     * HTTP status code.
     */
    public int code() {
        return rawResponse.code();
    }

    /**
     * HTTP status message.
     */
    public String message() {
        return rawResponse.message();
    }

    /**
     * Returns true if the raw response is successful.
     */
    public boolean isSuccessful() {
        return rawResponse.isSuccessful();
    }

    /**
     * The deserialized response body of a {@linkplain #isSuccessful() successful} response.
     */
    @Nullable
    public T body() {
        // This is null for a response built by error(), and it may also be null for one built by
        // success().
        return body;
    }

    /**
     * Returns the raw response's string form.
     */
    @Override
    public String toString() {
        return rawResponse.toString();
    }
}
