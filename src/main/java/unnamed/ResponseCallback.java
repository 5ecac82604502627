/*
 * Callback pair for an ApiCall: one method gets the ApiResponse, the other gets the Throwable.
 */
package unnamed;

public interface ResponseCallback<T> {

    void onSuccess(ApiCall<T> call, ApiResponse<T> response);

    void onFailure(ApiCall<T> call, Throwable t);
}
