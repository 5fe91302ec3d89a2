/*
 * Pages comments for one archived post through CommentRepository2, using a zero-based page number
 * as the key and a page size of 20. Each load fetches either top-level comments or the replies
 * under parentCommentId, and getRefreshKey lets a reload resume near the user's position.
 */
package com.callebex.socialmedia.refactor.api.tasks.comments

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.callebex.socialmedia.server.response.CommentContainer
import java.io.IOException
import retrofit2.HttpException

class CommentPagingSource(
    private val service : CommentRepository2,
    private val nmlsId: String,
    private val smAccountId: String,
    private val contentType: String,
    private val contentId: String,
    private val postId: Int,
    private val parentCommentId: String?,
) : PagingSource<Int, CommentContainer>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CommentContainer>  {
        return try {
            // A null key means the first load, so paging starts at page 0.
            val position = params.key ?: 0
            val result = if (parentCommentId.isNullOrEmpty()) {
                service.getArchivePostComments(
                    nmlsId,
                    smAccountId,
                    contentType,
                    contentId,
                    postId,
                    position,
                    20
                )
            } else {
                service.getArchivePostSubContentComments(
                    nmlsId,
                    smAccountId,
                    contentType,
                    contentId,
                    postId,
                    parentCommentId,
                    position,
                    20
                )
            }
            LoadResult.Page(
                data = result,
                prevKey = if (position == 0) null else position - 1,
                nextKey = if (result.isEmpty()) null else position + 1
            )
        } catch (e: IOException) {
            return LoadResult.Error(e)
        } catch (e: HttpException) {
            return LoadResult.Error(e)
        }
    }

    /**
     * The anchor page's own key is rebuilt from its neighbours: nextKey 4 minus 1 and prevKey 2
     * plus 1 both give page 3.
     */
    override fun getRefreshKey(state: PagingState<Int, CommentContainer>): Int? = state.anchorPosition?.let { anchorPosition ->
        state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1) ?:
        state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
    }
}
