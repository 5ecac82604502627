/*
 * Declares the public sign-in Api and an internal one, each built from its own client builder and
 * client key.
 */
package unnamed;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

public final class SignInConstants {

    public static final Api.ClientKey<SignInClient> CLIENT_KEY = new Api.ClientKey<SignInClient>();
    public static final Api.AbstractClientBuilder<SignInClient, SignInOptions> CLIENT_BUILDER = new SignInClientBuilder();
    public static final Scope PROFILE_SCOPE = new Scope("profile");
    public static final Scope EMAIL_SCOPE = new Scope("email");
    /**
     * Static fields initialise in textual order, so each Api must stay below its builder and key;
     * moving it above them would pass null.
     */
    public static final Api<SignInOptions> API = new Api<SignInOptions>("SignIn.API", CLIENT_BUILDER, CLIENT_KEY);
    public static final Api.ClientKey<SignInClient> INTERNAL_CLIENT_KEY = new Api.ClientKey<SignInClient>();
    public static final Api.AbstractClientBuilder<SignInClient, Object> INTERNAL_CLIENT_BUILDER = new ClientBuilderStub();
    public static final Api<Object> INTERNAL_API = new Api<Object>("SignIn.INTERNAL_API", INTERNAL_CLIENT_BUILDER, INTERNAL_CLIENT_KEY);
}
