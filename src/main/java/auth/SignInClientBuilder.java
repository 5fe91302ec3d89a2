/*
 * Builds the sign-in client from GoogleSignInOptions, passing the context, looper, settings and
 * both listeners unchanged to zbe.
 */
package auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.zbe;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

final class SignInClientBuilder extends Api.AbstractClientBuilder {
    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object object, GoogleApiClient.ConnectionCallbacks connectedListener, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // Options must be GoogleSignInOptions; an object of any other type makes this cast throw
        // ClassCastException before a client exists.
        GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) object;
        return new zbe(context, looper, clientSettings, googleSignInOptions, connectedListener, connectionFailedListener);
    }
}
