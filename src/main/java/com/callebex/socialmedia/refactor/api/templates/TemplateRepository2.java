/*
 * Declares the template data layer over TemplateApi, with the same calls resolving directly to
 * payloads instead of retrofit2.Response. List results are typed with wildcards, so
 * implementations may return lists of subtypes.
 */
package com.callebex.socialmedia.refactor.api.templates;

import com.callebex.socialmedia.server.request.NewPostBody;
import com.callebex.socialmedia.server.response.IdName;
import com.callebex.socialmedia.server.response.PostResponse;
import com.callebex.socialmedia.server.response.TemplateCompany;
import com.callebex.socialmedia.server.response.TemplateTpo;
import com.callebex.socialmedia.server.response.TemplateTpoDetails;

import java.io.IOException;
import java.util.List;

import kotlin.coroutines.Continuation;

public interface TemplateRepository2 {
    Object sendTemplatePost(String nmlsId, long tpoId, long templateId, NewPostBody newPostBody, Continuation<? super PostResponse> continuation);

    Object fetchTemplateTags(String nmlsId, long tpoId, Continuation<? super List<? extends IdName>> continuation);

    Object fetchTemplateCompanies(String nmlsId, Continuation<? super List<? extends TemplateCompany>> continuation);

    Object fetchTemplateDetails(String nmlsId, long tpoId, long templateId, Continuation<? super TemplateTpoDetails> continuation);

    /**
     * Keeps TemplateApi's full search parameters. It is the only method here that declares
     * IOException, so a failed request may be thrown to the caller.
     */
    Object fetchTemplates(String nmlsId, long tpoId, List<Long> tagIds, String query, Long folderId, int page, int size, Continuation<? super List<? extends TemplateTpo>> continuation) throws IOException;
}
