/*
 * Loads posts of one post type for the given nmlsId from PostsApi for the Paging library. Keys are
 * zero-based page numbers and each page asks for 20 items. Each load either returns a page with
 * its neighbouring keys or wraps an I/O or HTTP failure in an error result.
 */
package com.callebex.socialmedia.refactor.api.posts

import androidx.paging.PagingSource
import androidx.paging.PagingState

import com.callebex.socialmedia.server.enums.PostType
import com.callebex.socialmedia.server.response.PostResponse

import java.io.IOException

import retrofit2.HttpException

class PostListPagingSource(
    private val service: PostsApi,
    private val postType: PostType,
    private val nmlsId: String
) : PagingSource<Int, PostResponse>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PostResponse> {
        return try {
            // A null key means the first load, or a refresh with no refresh key, so loading starts
            // at page 0.
            val page = params.key ?: 0
            val size = 20
            val postsList = service.getPosts(nmlsId, postType, page, size)

            // an empty page means there is nothing more to load
            val nextKey = if (postsList.isEmpty()) {
                null
            } else {
                page + 1
            }
            val prevKey =  if (page == 0) null else  page - 1
            LoadResult.Page(
                data = postsList,
                prevKey = prevKey,
                nextKey = nextKey
            )
        }
        catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (exception: HttpException) {
            LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, PostResponse>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            // This works out the anchor page's own number from its neighbours: a nextKey of 5
            // gives 4, otherwise a prevKey of 3 gives 4. If both keys are null, the refresh key is
            // null and load restarts from page 0.
            if(anchorPage?.nextKey != null){
                (anchorPage.nextKey as Int) - 1
            }else if (anchorPage?.prevKey != null){
                (anchorPage.prevKey as Int) + 1
            }else null
        }
    }

    companion object

}
