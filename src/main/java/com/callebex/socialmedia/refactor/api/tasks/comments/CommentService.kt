/*
 * Fetches archived-post comments from CommentApi and turns each returned comment into a flat list
 * of CommentContainer rows. Both fetch methods pass the same paging arguments and convert every
 * body element with toCommentContainers. When the response is unsuccessful, they throw
 * ControlledException with the error body. The conversion puts the comment row first, then its
 * non-sticker attachments, then one level of its replies.
 */
package com.callebex.socialmedia.refactor.api.tasks.comments

import android.text.TextUtils
import com.callebex.socialmedia.data.exception.ControlledException
import com.callebex.socialmedia.server.response.Comment
import com.callebex.socialmedia.server.response.CommentContainer

class CommentService internal constructor(private val api: CommentApi) : CommentRepository2 {

    /**
     * A sticker attachment travels inside the comment's own container rather than as a separate
     * row.
     */
    private fun findStickerAttachment(content : Comment.Content?) = content?.commentAttachments?.find {
        TextUtils.equals(it.type,  "sticker")
    }

    private fun toCommentContainers(content : Comment.Content?, flattenTree: Boolean): List<CommentContainer> {
       if (content == null) return emptyList()

       // This mutates the passed content: every listed line-break tag becomes a newline, so
       // "a<br/>b</br>c" turns into "a\nb\nc".
       content.comment = content.comment?.replace("<br />", "\n")?.replace("<br/>", "\n")?.replace("</br>", "\n")?.replace("<br>", "\n")
       val attachmentCount = content.commentAttachments?.size ?: 0
       val childCount = content.comments?.totalElements ?: 0
       val result = ArrayList<CommentContainer>(attachmentCount)
       result.apply {
            // A comment with no text, no attachments and no replies yields no rows at all.
            if (content.comment != null || attachmentCount > 0 || childCount > 0) {
                if (content != null) add(CommentContainer(
                    content,
                    findStickerAttachment(content),
                    flattenTree
                ) )
            }
           else return emptyList()
           for (i in 0 until attachmentCount) {
               val attachment = content.commentAttachments?.get(i);
               // Stickers are skipped here because findStickerAttachment already placed them in
               // the comment row.
               if (attachment?.type != "sticker") add(CommentContainer(
                   attachment,
                   flattenTree
               ))
           }
           if (flattenTree) {
               // childCount comes from totalElements, which can exceed the replies actually
               // loaded. For those indices getOrNull returns null, and the recursion turns null
               // into an empty list. Replies are converted with flattenTree false, so replies of
               // replies are not expanded.
               for (i in 0 until childCount) {
                   val child = content.comments?.content?.getOrNull(i)
                   addAll(toCommentContainers(child, false))
               }
           }
       }

        return result
    }

    override suspend fun getArchivePostSubContentComments(
        nmlsId: String,
        smAccountId: String,
        contentType: String,
        contentId: String,
        postId: Int,
        parentCommentId: String,
        page: Int,
        size: Int,
    ): List<CommentContainer> {
        val res = api.fetchSubContentComments(
                nmlsId,
                smAccountId,
                contentType,
                contentId,
                postId,
                parentCommentId,
                page,
                size
        )

        if (res.isSuccessful) {
            val result = ArrayList<CommentContainer>()
            // A null body yields an empty list, which the paging source treats as the end of the
            // comments.
            res.body()?.forEach {
                val containers = toCommentContainers(it, true)
                if (!containers.isEmpty()) result.addAll(containers)
            }
            return result
        } else {
            throw ControlledException("Could not fetch Comment List.",  res.errorBody()?.string())
        }
    }

    override suspend fun getArchivePostComments(
        nmlsId: String,
        smAccountId: String,
        contentType: String,
        contentId: String,
        postId: Int,
        page: Int,
        size: Int
    ): List<CommentContainer> {
        val result = arrayListOf<CommentContainer>()
        val res = api.fetchContentComments(
            nmlsId,
            smAccountId,
            contentType,
            contentId,
            postId,
            page,
            size
        )
        if (res.isSuccessful) {
            res.body()?.forEach {
                val containers = toCommentContainers(it, true)
                if (!containers.isEmpty()) result.addAll(containers)
            }
            return result
        } else {
            throw ControlledException("Could not fetch Comment List.",  res.errorBody()?.string())
        }

    }
}
