/*
 * Serves templates for the TemplateService interface. It forwards to the TemplateRepository2 API
 * for template posts, tags, companies and details, and to LinksService for the connected-link
 * check. getTemplateTpos is the only method with logic: it builds a paged Flow of templates.
 */
package com.callebex.socialmedia.refactor.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.callebex.socialmedia.refactor.api.links.LinksService
import com.callebex.socialmedia.refactor.api.templates.TemplateListPagingSource
import com.callebex.socialmedia.refactor.api.templates.TemplateRepository2
import com.callebex.socialmedia.server.request.NewPostBody
import app.api.TemplateService

class TemplateRepository(
    private val templatesApi: TemplateRepository2,
    private val socialLinksApi: LinksService,
) : TemplateService {

    override suspend fun createTemplatePost(nmlsId: String, tpoId: Long, templateId: Long, body: NewPostBody) =
        templatesApi.sendTemplatePost(nmlsId, tpoId, templateId, body)

    override suspend fun getTemplateTags(nmlsId: String, companyTpoId: Long) =
        templatesApi.fetchTemplateTags(nmlsId, companyTpoId)

    override suspend fun getTemplateCompanies(nmlsId: String) = templatesApi.fetchTemplateCompanies(nmlsId)
    override suspend fun getTemplateTpoDetails(nmlsId: String, tpoId: Long, templateId: Long) =
        templatesApi.fetchTemplateDetails(nmlsId, tpoId, templateId)

    /**
     * The trailing lambda is the paging source factory. Each invalidation builds a new
     * TemplateListPagingSource with the same tag, search and folder filters, at 20 items per page,
     * so a changed filter needs a new call and a new Flow.
     */
    override suspend fun getTemplateTpos(nmlsId: String, tpoId: Long, tagIds: List<Long>?, searchWord: String, folderId: Long?) =
        Pager(PagingConfig(pageSize = 20, enablePlaceholders = false)) {
            TemplateListPagingSource(templatesApi, nmlsId, tpoId, tagIds, searchWord, folderId)
        }.flow

    override suspend fun hasConnectedLink(nmlsId: String) = socialLinksApi.hasConnectedLink(nmlsId)
}
