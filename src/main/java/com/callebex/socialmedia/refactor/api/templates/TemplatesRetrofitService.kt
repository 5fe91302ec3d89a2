/*
 * Wraps a TemplateApi as a TemplateRepository2, turning each HTTP response into either its body or
 * a thrown ControlledException. Every method takes the same path: it calls the matching api method
 * with its arguments unchanged, checks isSuccessful, and on failure throws with a fixed message
 * plus the error body text. List-returning methods replace a missing body with an empty list,
 * while single-object methods return null instead. No state is shared between calls beyond the api
 * instance.
 */
package com.callebex.socialmedia.refactor.api.templates

import com.callebex.socialmedia.data.exception.ControlledException
import com.callebex.socialmedia.server.request.NewPostBody
import com.callebex.socialmedia.server.response.IdName
import com.callebex.socialmedia.server.response.PostResponse
import com.callebex.socialmedia.server.response.TemplateCompany
import com.callebex.socialmedia.server.response.TemplateTpo
import com.callebex.socialmedia.server.response.TemplateTpoDetails
import java.io.IOException

class TemplatesRetrofitService(private val api : TemplateApi) : TemplateRepository2 {
    override suspend fun sendTemplatePost(
        nmlsId: String,
        companyId: Long,
        templateId: Long,
        body: NewPostBody
    ):PostResponse? {
        val response = api.sendTemplatePost(nmlsId, companyId, templateId, body)
        if (!response.isSuccessful) {
            // The error body is read as a string only on failure; if there is no error body, null
            // is passed as the second argument.
            throw ControlledException("Could not create Templated Post.", response.errorBody()?.string())
        }
        return response.body()
    }

    override suspend fun fetchTemplateTags(
        nmlsId: String,
        companyId: Long
    ): List<IdName> {
        val response = api.fetchTemplateTags(nmlsId, companyId)
        if (!response.isSuccessful) {
            throw ControlledException("Could not load Template Tags.", response.errorBody()?.string())
        }
        // A successful response with no body yields an empty list rather than null, so callers
        // need no null check.
        return response.body() ?: listOf()
    }

    override suspend fun fetchTemplateCompanies(nmlsId: String): List<TemplateCompany> {
        val response = api.fetchTemplateCompanies(nmlsId)
        if (!response.isSuccessful) {
            throw ControlledException("Could not load data.", response.errorBody()?.string())
        }
        return response.body() ?: listOf()
    }

    override suspend fun fetchTemplateDetails(
        nmlsId: String,
        companyId: Long,
        templateId: Long
    ): TemplateTpoDetails? {
        val response = api.fetchTemplateDetails(nmlsId, companyId, templateId)
        if (!response.isSuccessful) {
            throw ControlledException("Could not load Template Details.", response.errorBody()?.string())
        }
        return response.body()
    }

    /**
     * Declares IOException for Java callers; page and pageSize are passed unchanged to the api.
     */
    @Throws(IOException::class)
    override suspend fun fetchTemplates(
        nmlsId: String,
        companyId: Long,
        ids: List<Long>?,
        searchText: String?,
        filterId: Long?,
        page: Int,
        pageSize: Int
    ): List<TemplateTpo> {
        val response = api.fetchTemplates(nmlsId, companyId, ids, searchText, filterId, page, pageSize)
        if (!response.isSuccessful) {
            throw ControlledException("Could not load Templates.", response.errorBody()?.string())
        }
        return response.body() ?: listOf()
    }
}
