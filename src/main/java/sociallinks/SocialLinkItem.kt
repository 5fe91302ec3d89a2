/*
 * One list row holding an optional network code and an optional error text.
 */
package sociallinks

import com.callebex.socialmedia.server.enums.SocialLinkCode

class SocialLinkItem(
    val code: SocialLinkCode? = null,
    val text: String? = null
)
