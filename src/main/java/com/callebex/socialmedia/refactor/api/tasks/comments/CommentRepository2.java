/*
 * Declares the comment data layer over CommentApi, exposing both queries with the same parameters
 * but resolving to lists of CommentContainer rather than Response-wrapped Comment.Content.
 */
package com.callebex.socialmedia.refactor.api.tasks.comments;

import com.callebex.socialmedia.server.response.CommentContainer;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

public interface CommentRepository2 {
    /**
     * Both methods declare IOException, so a network failure may reach the caller as a thrown
     * exception.
     */
    Object getArchivePostSubContentComments(String nmlsId, String smAccountId, String contentType, String contentId, int version, String subContentId, int page, int size, Continuation<? super List<? extends CommentContainer>> continuation) throws IOException;

    Object getArchivePostComments(String nmlsId, String smAccountId, String contentType, String contentId, int version, int page, int size, Continuation<? super List<? extends CommentContainer>> continuation) throws IOException;
}
