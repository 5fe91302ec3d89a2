/*
 * Declares session operations: reading the environment, checking the public environment, logging
 * out and pushing a PushBody. Only checkPublicEnvironment hands back the raw Retrofit Response, so
 * its caller sees the status code, while the others give plain results.
 */
package com.callebex.socialmedia.refactor.api.session;

import com.callebex.socialmedia.server.request.PushBody;
import com.callebex.socialmedia.server.response.EnvResponse;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.Response;

public interface SessionRepository {
   Object getEnvironment(Continuation<? super EnvResponse> continuation);

   Object checkPublicEnvironment(Continuation<? super Response<Unit>> continuation);

   Object logout(Continuation<? super Unit> continuation);

   Object pushSession(PushBody body, Continuation<? super Unit> continuation);
}
