/*
 * Extends Callback2 with onResult, receiving a Request3 and an untyped response.
 */
package unnamed;

public interface ResultCallback2 extends Callback2 {

    void onResult(Request3 request, Object response);
}
