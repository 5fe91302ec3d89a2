/*
 * Review reply body; text is always set, with either id or parentId depending on argument order.
 */
package com.callebex.socialmedia.server.request

import com.google.gson.annotations.SerializedName

class ReviewReplyBody(@SerializedName("text") var text: String,
                      @SerializedName("id") var id: Long? = null,
                      @SerializedName("parentId") var parentId: Long? = null) {

    /**
     * A Long first sets id, so ReviewReplyBody("hi", 5L) instead sets parentId.
     */
    constructor(replyId: Long?, text: String) : this(text, replyId, null)

    constructor(text: String, parentId: Long?) : this(text, null, parentId)

}
