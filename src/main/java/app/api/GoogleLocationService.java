package app.api;

import com.callebex.socialmedia.refactor.api.google.GoogleConnectResponse;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Google connect and location calls take the token and an id and resolve through the continuation.
 */
public interface GoogleLocationService {

    Object fetchGoogleLocations(String token, String postId, Continuation<? super List<com.callebex.socialmedia.server.response.locations.googlelocation.GoogleLocation>> continuation);


    /**
     * fields narrows the connection to the listed location ids; connectYoutube takes no such list.
     */
    Object connectGoogleMyBusiness(String token, String postId, List<String> fields, Continuation<? super GoogleConnectResponse> continuation);

    Object connectYoutube(String token, String postId, Continuation<? super GoogleConnectResponse> continuation);

    Object getConnectedLocationNames(String token, Continuation<? super List<String>> continuation);



}
