/*
 * Client contract: a connect call plus a listener for sign-in results.
 */
package unnamed;

public interface ApiClient extends com.google.android.gms.common.api.IL1Iii.iIu4e28LLL1 {

    void connect();

    void setResultListener(SignInCallbacks listener);
}
