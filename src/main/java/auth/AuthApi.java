package auth;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.internal.auth.k_2;

import proxy.ProxyService;

public final class AuthApi {
    public static final a_2.g_2 clientKey = new a_2.g_2<>();
    private static final a_2.a_3 clientBuilder = new ProxyClientBuilder();

    /**
     * Must stay below clientBuilder and clientKey, since static fields initialize in textual
     * order.
     */
    public static final a_2<ProxyOptions> api = new a_2<>("Auth.PROXY_API", clientBuilder, clientKey);

    public static final ProxyService proxy = new k_2();
}
