/*
 * Holds the companies the selection screen lists and the selectedCompanyId forwarded, with the
 * tapped id, on click.
 */
package com.callebex.socialmedia.refactor.ui.postpublishers.selectcompany

import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.server.response.PostsPublishersCompany

class SelectCompanyViewModel : BaseViewModel() {
    var selectedCompanyId: Long = 0L
    var companies = listOf<PostsPublishersCompany>()
}
