/*
 * Plain immutable value holding one discovered result and its link metadata.
 */
package com.callebex.socialmedia.server.response

data class SocialDiscovery(
    val id: String,
    val title: String,
    val snippet: String,
    val webLink: String,
    val source: String,
    val networkId: String
)
