package auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.a_2;
import com.google.android.gms.internal.auth.i_2;

import callbacks.ConnectedCallback;
import callbacks.FailureListener;
import common.ClientConfig;

final class ProxyClientBuilder extends a_2.a_3 {

    @Override
    public final a_2.f_2 b(Context context, Looper looper, ClientConfig clientSettings, Object object, ConnectedCallback connectedCallback, FailureListener failureListener)
    {
        // The object must be a ProxyOptions, such as ProxyOptions.defaults, or the cast throws
        // ClassCastException.
        ProxyOptions proxyOption = (ProxyOptions) object;
        return new i_2(context, looper, clientSettings, proxyOption, connectedCallback, failureListener);
    }
}
