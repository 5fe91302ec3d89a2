/*
 * One Facebook list row: a header, the add-account footer, or a social link.
 */
package com.callebex.socialmedia.refactor.ui.socialaccounts.add.fblist

import com.callebex.socialmedia.server.response.SocialLink

class FacebookListItem(
    val link: SocialLink? = null,
    val isHeader: Boolean = false,
    val isAddAccount: Boolean = false
) {
}
