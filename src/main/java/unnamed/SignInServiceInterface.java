/*
 * Binder interface for the sign-in service that adds no methods to IInterface.
 */
package unnamed;

import android.os.IInterface;

public interface SignInServiceInterface extends IInterface {
}
