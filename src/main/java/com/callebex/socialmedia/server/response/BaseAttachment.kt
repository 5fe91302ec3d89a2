/*
 * Open base holding an optional image type plus a width and height, which default to zero.
 */
package com.callebex.socialmedia.server.response

import com.callebex.socialmedia.utils.ImageType

open class BaseAttachment (
    var imageType: ImageType? = null,
    var width: Int = 0,
    var height: Int = 0
)
