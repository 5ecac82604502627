/*
 * Mutable holder for a client, an ApiCall listener and a request id.
 */
package unnamed;

public final class PendingClientRequest {
    public com.google.android.gms.common.api.ILil<?> client;
    public ApiCall listener;
    public int requestId;
}
