package auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.d_2;

import common.ClientConfig;
import service.ServiceClient;

final class ServiceClientBuilder extends a_2.a_3 {

    @Override
    public final a_2.f_2 a(Context context, Looper looper, ClientConfig clientSettings, Object options, d_2.a_2 connectedListener, d_2.b_2 connectionFailedListener) {
        // Options must be an ApiSettings.Options, or the cast throws ClassCastException before any
        // client is built.
        ApiSettings.Options serviceOptions = (ApiSettings.Options) options;
        return new ServiceClient(context, looper, clientSettings, serviceOptions, connectedListener, connectionFailedListener);
    }
}
