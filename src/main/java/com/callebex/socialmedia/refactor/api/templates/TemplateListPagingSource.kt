package com.callebex.socialmedia.refactor.api.templates

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.callebex.socialmedia.server.response.TemplateTpo
import java.io.IOException
import retrofit2.HttpException

class TemplateListPagingSource(
    private val service: TemplateRepository2,
    private val nmlsId: String,
    private val companyId: Long,
    private val ids: List<Long>?,
    private val searchText: String?,
    private val filterId: Long?
) : PagingSource<Int, TemplateTpo>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, TemplateTpo> {
        // A null key means the first load or a refresh, which always starts at page 0.
        val startingKey = params.key ?: 0

        return try {
            // The key is a page index, not an item offset: each step moves one page of 20.
            val response = service.fetchTemplates(nmlsId, companyId, ids, searchText, filterId, startingKey, 20)

            // Paging ends only when a page comes back empty, so a short final page still costs one
            // more request.
            LoadResult.Page(
                data = response,
                prevKey = if (startingKey == 0) null else startingKey - 1,
                nextKey = if (response.isEmpty()) null else startingKey + 1
            )
        } catch (exception: IOException) {
            // Returning an error instead of throwing lets Paging show a retryable error state. Any
            // other exception type is not caught here.
            return LoadResult.Error(exception)
        } catch (exception: HttpException) {
            return LoadResult.Error(exception)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, TemplateTpo>): Int? {
        // Try to find the page key of the closest page to anchorPosition from
        // either the prevKey or the nextKey; you need to handle nullability
        // here.
        //  * prevKey == null -> anchorPage is the first page.
        //  * nextKey == null -> anchorPage is the last page.
        //  * both prevKey and nextKey are null -> anchorPage is the
        //    initial page, so return null.
        return state.anchorPosition?.let { anchorPosition ->
            val anchorPage = state.closestPageToPosition(anchorPosition)
            anchorPage?.prevKey?.plus(1) ?: anchorPage?.nextKey?.minus(1)
        }
    }

    companion object
}
