package com.callebex.socialmedia.refactor.api.google.mybusiness;

import com.callebex.socialmedia.server.response.locations.googlelocation.GoogleLocation;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Public surface for reading the locations of a Google account.
 */
public interface GoogleMyBusinessService {

    /**
     * Takes no readMask and completes with a bare list instead of the GoogleLocationResponse
     * wrapper.
     */
    Object fetchLocations(
            String authHeader,
            String googleId,
            Continuation<? super List<GoogleLocation>> continuation);
}
