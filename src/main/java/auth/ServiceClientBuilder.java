package auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.zbd;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.internal.ClientSettings;

import service.ServiceClient; // real client: com.google.android.gms.internal.auth-api.zbd, a package name Java cannot spell

final class ServiceClientBuilder extends Api.AbstractClientBuilder {

    @Override
    public final Api.Client buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options, GoogleApiClient.ConnectionCallbacks connectedListener, GoogleApiClient.OnConnectionFailedListener connectionFailedListener) {
        // Options must be a zbd (formerly Auth.AuthCredentialsOptions), or the cast throws
        // ClassCastException before any client is built.
        zbd serviceOptions = (zbd) options;
        return new ServiceClient(context, looper, clientSettings, serviceOptions, connectedListener, connectionFailedListener);
    }
}
