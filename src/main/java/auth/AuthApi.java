/*
 * Builds the proxy API from a shared client key and ProxyClientBuilder under the name
 * "Auth.PROXY_API", so that its clients are configured with ProxyOptions.
 */
package auth;

import com.google.android.gms.auth.api.proxy.ProxyApi;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.internal.auth.zzbt;

public final class AuthApi {
    public static final Api.ClientKey clientKey = new Api.ClientKey<>();
    private static final Api.AbstractClientBuilder clientBuilder = new ProxyClientBuilder();

    public static final Api<ProxyOptions> api = new Api<>("Auth.PROXY_API", clientBuilder, clientKey);

    public static final ProxyApi proxy = new zzbt();
}
