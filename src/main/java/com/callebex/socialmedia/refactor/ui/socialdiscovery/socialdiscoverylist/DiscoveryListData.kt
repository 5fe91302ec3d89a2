package com.callebex.socialmedia.refactor.ui.socialdiscovery.socialdiscoverylist

import com.callebex.socialmedia.server.response.SocialDiscovery

/**
 * The discoveries one load delivered to the list.
 */
data class DiscoveryListData(val items: List<SocialDiscovery>)
