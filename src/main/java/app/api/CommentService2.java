/*
 * Declares one suspending call that resolves to a Flow of PagingData of comments, narrowed by
 * filter, sort key, parent id and search strings.
 */
package app.api;

import androidx.paging.PagingData;

import com.callebex.socialmedia.server.response.CommentContainer;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface CommentService2 {
    // Paging
    Object loadComments(
            String token,
            String postId,
            String filter,
            String sortKey,
            int parentId,
            String search,
            Continuation<? super Flow<PagingData<CommentContainer>>> continuation
    );


}
