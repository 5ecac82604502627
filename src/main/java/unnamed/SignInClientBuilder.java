/*
 * Builds the sign-in client from the shared client settings and the caller's options, and uses
 * default sign-in options when none are given.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

/**
 * Client builder for sign-in client.
 */
public final class SignInClientBuilder extends com.google.android.gms.common.api.IL1Iii.IL1Iii_2 {
  @Override
  public final com.google.android.gms.common.api.IL1Iii.iIu4e28LLL1 IL1Iii(
      Context context,
      Looper looper,
      ClientSettings clientSettings,
      Object apiOptions,
      ConnectionCallbacks connected,
      ConnectionFailedListener connectionFailed) {
    // Casting null leaves it null, so a missing options object falls back to
    // SignInOptions.DEFAULT.
    SignInOptions signInOptions =
        (SignInOptions) apiOptions == null ? SignInOptions.DEFAULT : (SignInOptions) apiOptions;
    return new SignInClient(
        context, looper, true, clientSettings, signInOptions, connected, connectionFailed);
  }
}
