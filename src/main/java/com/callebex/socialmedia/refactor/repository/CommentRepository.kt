/*
 * Serves CommentService2 by exposing a screen's comments as a paged Flow from the Paging library,
 * with CommentPagingSource doing the loading from CommentService using the caller's query
 * arguments.
 */
package com.callebex.socialmedia.refactor.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.api.CommentService2
import com.callebex.socialmedia.refactor.api.tasks.comments.CommentPagingSource
import com.callebex.socialmedia.refactor.api.tasks.comments.CommentService
import com.callebex.socialmedia.server.response.CommentContainer
import kotlinx.coroutines.flow.Flow

class CommentRepository  (
    private val commentService: CommentService
): CommentService2 {
     override suspend fun loadComments(
         mNMLS: String,
         mActiveAccount: String,
         sourceTab: String,
         sourceId: String,
         smAccountId: Int,
         parentCommentId: String
     ): Flow<PagingData<CommentContainer>> {
        // Each call builds a fresh paging source, so the factory never hands out an invalidated one
        val pageSource = { CommentPagingSource(
            commentService,
            mNMLS,
            mActiveAccount,
            sourceTab,
            sourceId,
            smAccountId,
            parentCommentId
        ) }
        // Pages hold 20 items, and without placeholders the list contains only loaded comments.
        // The returned flow is cold, so no page is requested until it is collected.
        return Pager(
            config = PagingConfig(pageSize = 20, enablePlaceholders = false),
            pagingSourceFactory = {
                pageSource()
            }
        ).flow
    }

    companion object {

    }
}
