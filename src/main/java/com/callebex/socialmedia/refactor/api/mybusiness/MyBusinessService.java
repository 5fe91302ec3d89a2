/*
 * Declares one suspend-style read that resumes with the decoded location list for an nmlsId rather
 * than a Retrofit Response.
 */
package com.callebex.socialmedia.refactor.api.mybusiness;

import com.callebex.socialmedia.server.response.locations.MyBusinessLocation;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Public surface for the "my-business locations" reads.
 */
public interface MyBusinessService {

    Object getConnectedLocations(
            String nmlsId,
            Continuation<? super List<? extends MyBusinessLocation>> continuation);
}
