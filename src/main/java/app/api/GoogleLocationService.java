package app.api;

import com.callebex.socialmedia.refactor.api.google.GoogleConnectResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Place lookups take the token and an id and resolve through the continuation.
 */
public interface GoogleLocationService {

    Object getNearbyLocations(String token, String postId, Continuation<? super List<com.callebex.socialmedia.server.response.locations.googlelocation.GoogleLocation>> continuation);


    /**
     * fields narrows the details to the listed names; getPlaceDetails takes no such list.
     */
    Object getPlaceDetailsFiltered(String token, String postId, List<String> fields, Continuation<? super GoogleConnectResponse> continuation);

    Object getPlaceDetails(String token, String postId, Continuation<? super GoogleConnectResponse> continuation);

    Object getPlaceTypes(String token, Continuation<? super List<String>> continuation);



}
