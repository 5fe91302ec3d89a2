package com.callebex.socialmedia.server.request

import x8.c_2

class StreamSearchParameterBody(
    @field:c_2("postStartDate") var postStartDate: Long,
    @field:c_2("hasFindings") var hasFindings: Boolean,
    @field:c_2("hasTriggers") var hasTriggers: Boolean,
    @field:c_2("highlight") var highlight: Boolean,
    @field:c_2("highlightTriggers") var highlightTriggers: Boolean,
    @field:c_2("queryString") var queryString: String,
    @field:c_2("wrapLinks") var wrapLinks: Boolean,
    @field:c_2("socialMediaAccounts") var socialMediaAccounts: List<String>,
    @field:c_2("postEndDate") var postEndDate: Long = System.currentTimeMillis()
    )
