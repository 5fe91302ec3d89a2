package com.callebex.socialmedia.server.request

import x8.c_2

/**
 * targetUrl is a val, so a new body is needed for each URL.
 */
class UrlToUnifyBody(
    @field:c_2("targetUrl") val targetUrl: String
)
