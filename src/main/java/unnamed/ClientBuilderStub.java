/*
 * Overrides IL1Iii to throw NoSuchMethodError on every call, so it never returns an instance.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

public final class ClientBuilderStub extends com.google.android.gms.common.api.IL1Iii.IL1Iii_2 {
   @Override
   public final com.google.android.gms.common.api.IL1Iii.iIu4e28LLL1 IL1Iii(Context context, Looper looper, ClientSettings settings, Object options, ConnectionCallbacks callbacks, ConnectionFailedListener failedListener) {
      throw new NoSuchMethodError();
   }
}
