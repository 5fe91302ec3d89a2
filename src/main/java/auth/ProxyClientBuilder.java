/*
 * Builds the proxy API's client from the options the API was set up with, passing the context,
 * looper, settings and both callbacks unchanged to zzbe.
 */
package auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.internal.auth.zzbe;

final class ProxyClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object object, ConnectionCallbacks connectedCallback, OnConnectionFailedListener failureListener)
    {
        // Options must be a ProxyOptions, or this cast throws ClassCastException before any client
        // is built.
        ProxyOptions proxyOption = (ProxyOptions) object;
        return new zzbe(context, looper, clientSettings, proxyOption, connectedCallback, failureListener);
    }
}
