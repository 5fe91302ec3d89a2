package com.callebex.socialmedia.refactor.api.google;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Public surface for handing a Google {@code code} to the backend.
 */
public interface GoogleConnectService {

    Object connectYoutube(String nmlsId, String code, Continuation<? super GoogleConnectResponse> continuation);

    /**
     * Completes with the bare GoogleConnectResponse, not a Retrofit Response.
     */
    Object connectGoogleMb(String nmlsId, String code, List<String> locationNames, Continuation<? super GoogleConnectResponse> continuation);
}
