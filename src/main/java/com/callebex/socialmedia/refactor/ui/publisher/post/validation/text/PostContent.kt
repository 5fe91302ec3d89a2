/*
 * Holds a post's text and whether it is shown in preview mode, which is false by default.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.validation.text

class PostContent(
    private val postContent: String,
    private val previewMode: Boolean = false
) {

    fun getPostContent(): String = postContent

    fun isPreviewMode(): Boolean = previewMode
}
