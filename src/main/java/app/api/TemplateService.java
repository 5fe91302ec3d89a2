/*
 * Declares suspending calls for templates: listing template companies and their tags, paging
 * template TPOs, reading one TPO's details, creating a post from a template, and checking for a
 * connected link.
 */
package app.api;

import androidx.paging.PagingData;

import com.callebex.socialmedia.server.request.NewPostBody;
import com.callebex.socialmedia.server.response.IdName;
import com.callebex.socialmedia.server.response.TemplateCompany;
import com.callebex.socialmedia.server.response.TemplateTpo;
import com.callebex.socialmedia.server.response.TemplateTpoDetails;

import java.util.List;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface TemplateService {

    Object getTemplateCompanies(String token,
                                Continuation<? super List<? extends TemplateCompany>> continuation);

    Object getTemplateTags(String token,
                         long companyId,
                         Continuation<? super List<? extends IdName>> continuation);

    /**
     * companyId is a boxed Long and can be null, unlike the primitive ids; results arrive as a
     * Flow of PagingData rather than a list.
     */
    Object getTemplateTpos(String token,
                           long templateId,
                           List<Long> tpoIds,
                           String title,
                           Long companyId,
                           Continuation<? super Flow<PagingData<TemplateTpo>>> continuation);



    Object getTemplateTpoDetails(String token,
                                 long templateId,
                                 long tpoId,
                                 Continuation<? super TemplateTpoDetails> continuation);


    /**
     * templateId and companyId are both longs placed side by side, so a swap still compiles.
     */
    Object createTemplatePost(String token,
                              long templateId,
                              long companyId,
                              NewPostBody body,
                              Continuation<? super com.callebex.socialmedia.server.response.PostResponse> continuation);

    Object hasConnectedLink(String token, Continuation<? super Boolean> continuation);


}
