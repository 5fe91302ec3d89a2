package auth;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.a_2;
import com.google.android.gms.common.api.d_2;

import common.ClientConfig;
import signin.SignInServiceClient;

final class SignInClientBuilder extends a_2.a_3 {
    @Override
    public final a_2.f_2 a(Context context, Looper looper, ClientConfig clientSettings, Object object, d_2.a_2 connectedListener, d_2.b_2 connectionFailedListener) {
        // The options object must be a GoogleSignInOptions. Any other type throws
        // ClassCastException here, and null passes through to the client.
        GoogleSignInOptions googleSignInOptions = (GoogleSignInOptions) object;
        return new SignInServiceClient(context, looper, clientSettings, googleSignInOptions, connectedListener, connectionFailedListener);
    }
}
