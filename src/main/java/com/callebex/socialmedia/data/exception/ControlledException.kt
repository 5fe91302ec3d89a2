/*
 * An exception whose cause text is wrapped in a new Throwable, with optional error details.
 */
package com.callebex.socialmedia.data.exception

import com.callebex.socialmedia.server.response.Error

class ControlledException(
    msg: String,
    causeMessage: String? = null,
    val errorDetails: List<Error.ErrorDetails>? = null
) : Exception(msg, Throwable(causeMessage))
