/*
 * Declares suspend-style reads of the social links for an nmlsId that resume with decoded values
 * rather than Retrofit Responses.
 */
package com.callebex.socialmedia.refactor.api.links;

import com.callebex.socialmedia.server.response.SocialLink;

import java.util.List;

import kotlin.coroutines.Continuation;

/**
 * Public surface for everything "social media link" related.
 */
public interface LinksService {

    Object getLinks(String nmlsId, Continuation<? super List<? extends SocialLink>> continuation);

    /**
     * Three flags are primitive and always carry a value. The three nullable Booleans let a caller
     * leave a filter unset by passing null.
     */
    Object getFilteredLinks(
            String nmlsId,
            boolean includeRemoved,
            boolean includeUnpublishable,
            Boolean publishable,
            Boolean publishableTypes,
            boolean connected,
            Boolean mortgage,
            Continuation<? super List<? extends SocialLink>> continuation);

    Object hasConnectedLink(String nmlsId, Continuation<? super Boolean> continuation);
}
