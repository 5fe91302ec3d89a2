package com.callebex.socialmedia.server.request

import x8.c_2

/**
 * JvmOverloads adds a token-only constructor, leaving secret null.
 */
class SocialBody @JvmOverloads constructor(
    @field:c_2("token") private var token: String,
    @field:c_2("secret") private var secret: String? = null
)
