/*
 * Declares suspending calls for publishers and their social links. These cover listing connected
 * and available publishers and publisher requests, accepting or declining requests, adding users
 * to a link, removing a publisher, bulk permission updates, social discovery, attestation, saving
 * links and updating a link's archived flag. Several calls that resolve to Unit also declare
 * ControlledException and IOException, so Java callers of those must handle both checked
 * exceptions; others declare none. Results arrive directly, or through the continuation when the
 * call suspends.
 */
package app.api;

import com.callebex.socialmedia.data.exception.ControlledException;
import com.callebex.socialmedia.server.response.SocialDiscovery;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.Response;

public interface PublisherService {

    Object getConnectedLinks(String token,
                             Continuation<? super List<? extends com.callebex.socialmedia.server.response.SocialLink>> continuation);

    Object getPublisherRequests(String token,
                          Continuation<? super List<? extends com.callebex.socialmedia.server.response.PublisherRequest>> continuation);

    Object getPublishersCompanyUsers(String token,
                                     long id,
                                     Continuation<? super List<? extends com.callebex.socialmedia.server.response.PostsPublishersCompanyUser>> continuation);

    /**
     * Needs both a company id and a user id, both longs, so their order matters and a swap still
     * compiles.
     */
    Object getAvailablePublishers(String token,
                                  long companyId,
                                  long userId,
                                  Continuation<? super List<? extends com.callebex.socialmedia.server.response.AvailablePublisher>> continuation);



    /**
     * dismissDiscovery and confirmDiscovery share the same token and string id signature, so
     * swapping the two calls compiles unchanged.
     */
    Object dismissDiscovery(String token,
                            String id,
                            Continuation<? super Unit> continuation) throws ControlledException, IOException;

    Object submitAttestation(String token,
                               Continuation<? super Unit> continuation) throws ControlledException, IOException;

    Object confirmDiscovery(String token,
                           String id,
                           Continuation<? super Unit> continuation) throws ControlledException, IOException;

    /**
     * Unlike getSocialDiscoveryList, wraps the list in a retrofit Response, so callers check the
     * status and read the body themselves; this method declares no checked exceptions, while
     * getSocialDiscoveryList declares both.
     */
    Object getSocialDiscovery(String token,
                              Continuation<? super Response<List<com.callebex.socialmedia.server.response.SocialDiscovery>>> continuation);

    Object getPublisherCount(String token,
                             long id,
                             Continuation<? super Integer> continuation);

    /**
     * id and userId are both longs; passing them swapped still compiles.
     */
    Object removePublisher(String token,
                           long id,
                           long userId,
                           Continuation<? super Unit> continuation);

    /**
     * The map pairs each long id with the Boolean to set for it, sending many permission changes
     * in one call.
     */
    Object updatePublisherPermissions(String token,
                                      Map<Long, Boolean> body,
                                      Continuation<? super Unit> continuation);

    Object connectFacebook(String token,
                           com.callebex.socialmedia.server.request.SocialBody body,
                           Continuation<? super com.callebex.socialmedia.server.response.FacebookResponse> continuation);

    /**
     * Takes a type string rather than a token, unlike submitAttestation.
     */
    Object getAttestationText(String type,
                      Continuation<? super String> continuation) throws ControlledException, IOException;

    Object getLinkCompanies(String token,
                             long postId,
                             Continuation<? super List<? extends com.callebex.socialmedia.server.response.PostsPublishersCompany>> continuation);

    Object declinePublisherRequest(String token,
                       long postId,
                       Continuation<? super Unit> continuation) throws ControlledException, IOException;

    Object getSocialDiscoveryList(String token,
                                  Continuation<? super List<SocialDiscovery>> continuation) throws ControlledException, IOException;

    Object acceptPublisherRequest(String token,
                           long clientId,
                           Continuation<? super Unit> continuation) throws ControlledException, IOException;

    /**
     * addLinkUsers carries a list of ids in body, while acceptPublisherRequest takes only clientId.
     */
    Object addLinkUsers(String token,
                            long clientId,
                            List<Long> body,
                            Continuation<? super Unit> continuation) throws ControlledException, IOException;


    /**
     * From here on the first argument is named userId rather than token, though it sits in the
     * same first position and has the same String type.
     */
    Object saveMediaLink(String userId,
                         String postId,
                         Continuation<? super com.callebex.socialmedia.server.response.SocialLink> continuation);

    Object setPartnerActive(String userId,
                              boolean set,
                              Continuation<? super Unit> continuation);

    Object getRequestBadgeCount(String userId,
                             Continuation<? super Integer> continuation);

    /**
     * Sets the archived flag of one link, chosen by linkedTagId, and resolves to a SocialLink.
     */
    Object updateSocialLink(String userId,
                            long linkedTagId,
                            boolean archived,
                            Continuation<? super com.callebex.socialmedia.server.response.SocialLink> continuation);

    Object getAllSocialLinks(String userId,
                             Continuation<? super List<? extends com.callebex.socialmedia.server.response.SocialLink>> continuation);


}
