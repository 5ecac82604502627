/*
 * Callback contract: onMessage receives an endpoint string, and getPayload exposes an Object.
 */
package unnamed;

public interface Receiver {

    void onMessage(String endpoint);

    Object getPayload();

}
