package com.callebex.socialmedia.refactor.api.main;

import com.callebex.socialmedia.data.exception.ControlledException;
import com.callebex.socialmedia.server.request.PushBody;
import com.callebex.socialmedia.server.response.CountObj;
import com.callebex.socialmedia.server.response.HasNewMessagesStatus;
import com.callebex.socialmedia.server.response.SocialLinkConnectedStatus;
import com.callebex.socialmedia.server.response.socialdiscovery.AttestationStatusDTO;

import java.io.IOException;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Public surface for app-level data: badges, attestation status and
 * push registration.
 */
public interface MainService {

    /** Social link badge status. */
    Object getSocialLinkConnectedStatus(
            String nmlsId,
            Continuation<? super SocialLinkConnectedStatus> continuation);

    /** Remediations badge. */
    Object getRemediationsBadge(
            String nmlsId,
            Continuation<? super HasNewMessagesStatus> continuation);

    /** Pending publisher requests badge. */
    Object getPublisherRequestCount(
            String nmlsId,
            Continuation<? super CountObj> continuation);

    /** Message-threads badge. */
    Object getThreadsBadge(
            String nmlsId,
            Continuation<? super HasNewMessagesStatus> continuation);

    /** SocialDiscovery attestation status. */
    Object getAttestationStatus(
            String nmlsId,
            Continuation<? super AttestationStatusDTO> continuation);

    /** Register a push token with the backend. */
    Object registerPushSession(
            PushBody body,
            Continuation<? super Unit> continuation) throws ControlledException, IOException;
}
