/*
 * Holds everything a post list screen needs to render: a paged stream of posts, the account's
 * social links, the post type shown and the nmlsId they were loaded for.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.list

import androidx.paging.PagingData
import com.callebex.socialmedia.server.enums.PostType
import com.callebex.socialmedia.server.response.PostResponse
import com.callebex.socialmedia.server.response.SocialLink
import kotlinx.coroutines.flow.Flow

class PostListState(
    val postStream: Flow<PagingData<PostResponse>>,
    val socialLinks: List<SocialLink>,
    val postListType: PostType,
    val nmlsId: String
)
