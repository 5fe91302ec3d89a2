/*
 * Declares the social accounts operations for one nmlsId: publisher requests and their badge
 * count; publisher links with their users, companies and counts; social discoveries and
 * attestation; Facebook and partner connections; and media links. Each method is a Kotlin suspend
 * function seen from Java, and every method except getActionableDiscoveries gives an unwrapped
 * result. Some methods declare the checked ControlledException and IOException, and Java callers
 * must handle those.
 */
package com.callebex.socialmedia.refactor.api.socialaccounts;

import com.callebex.socialmedia.data.exception.ControlledException;
import com.callebex.socialmedia.server.request.AddPostsPublishersUsersBody;
import com.callebex.socialmedia.server.request.MortgageRelatedBody;
import com.callebex.socialmedia.server.request.SocialBody;
import com.callebex.socialmedia.server.response.AvailablePublisher;
import com.callebex.socialmedia.server.response.FacebookResponse;
import com.callebex.socialmedia.server.response.PostsPublishersCompany;
import com.callebex.socialmedia.server.response.PostsPublishersCompanyUser;
import com.callebex.socialmedia.server.response.PublisherRequest;
import com.callebex.socialmedia.server.response.SocialDiscovery;
import com.callebex.socialmedia.server.response.SocialLink;

import java.io.IOException;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import retrofit2.Response;

public interface SocialAccountsRepository {
   Object getPublisherRequests(String nmlsId, Continuation<? super List<? extends PublisherRequest>> continuation);

   Object getLinkUsers(String nmlsId, long id, Continuation<? super List<? extends PostsPublishersCompanyUser>> continuation);

   /**
    * linkId and tpoId are both long, so swapping them still compiles and the order must be checked
    * at each call.
    */
   Object getAvailableUsers(String nmlsId, long linkId, long tpoId, Continuation<? super List<? extends AvailablePublisher>> continuation);

   Object dismissDiscovery(String nmlsId, String discoveryId, Continuation<? super Unit> continuation) throws ControlledException, IOException;

   Object submitAttestationStatus(String nmlsId, Continuation<? super Unit> continuation) throws ControlledException, IOException;

   Object confirmDiscovery(String nmlsId, String discoveryId, Continuation<? super Unit> continuation) throws ControlledException, IOException;

   /**
    * Returns the raw Retrofit Response, unlike listActionableDiscoveries, which gives the
    * unwrapped list and declares ControlledException and IOException.
    */
   Object getActionableDiscoveries(String nmlsId, Continuation<? super Response<List<SocialDiscovery>>> continuation);

   Object getLinkCount(String nmlsId, long id, Continuation<? super Integer> continuation);

   /**
    * linkId and userId are both long, so the compiler cannot catch the two being swapped.
    */
   Object removeLinkUser(String nmlsId, long linkId, long userId, Continuation<? super Unit> continuation);

   Object connectFacebook(String nmlsId, SocialBody socialBody, Continuation<? super FacebookResponse> continuation);

   /**
    * Declares a String result, while the matching service call replies with a ValueResponse.
    */
   Object getAttestationText(String nmlsId, Continuation<? super String> continuation) throws ControlledException, IOException;

   Object getLinkCompanies(String nmlsId, long id, Continuation<? super List<? extends PostsPublishersCompany>> continuation);

   Object declinePublisherRequest(String nmlsId, long id, Continuation<? super Unit> continuation) throws ControlledException, IOException;

   Object listActionableDiscoveries(String nmlsId, Continuation<? super List<SocialDiscovery>> continuation) throws ControlledException, IOException;

   Object acceptPublisherRequest(String nmlsId, long id, Continuation<? super Unit> continuation) throws ControlledException, IOException;

   /**
    * The result is Unit, so this signature passes no reply content back to the caller.
    */
   Object updateMortgageRelatedLinks(String nmlsId, List<MortgageRelatedBody> links, Continuation<? super Unit> continuation);

   /**
    * Takes only a url String, while the service route for saving a media link expects a
    * SaveMediaLinkBody.
    */
   Object saveMediaLink(String nmlsId, String url, Continuation<? super SocialLink> continuation);

   /**
    * toConnect is a primitive boolean here, so it cannot be null; the service method takes a boxed
    * Boolean.
    */
   Object connectPartner(String nmlsId, boolean toConnect, Continuation<? super Unit> continuation);

   Object getRequestBadgeCount(String nmlsId, Continuation<? super Integer> continuation);

   /**
    * No service method has this name; the service call that changes an existing media link is
    * updateMediaLink, a PUT that also replies with a SocialLink.
    */
   Object setMediaLinkActive(String nmlsId, long id, boolean active, Continuation<? super SocialLink> continuation);

   Object addLinkUsers(String nmlsId, long linkId, AddPostsPublishersUsersBody body, Continuation<? super Unit> continuation) throws ControlledException, IOException;
}
