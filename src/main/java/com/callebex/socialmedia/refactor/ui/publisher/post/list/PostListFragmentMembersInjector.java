/*
 * Stores the ImageSizer on a BasePostListFragment by writing its adapterUtil field directly.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.list;

import com.callebex.socialmedia.utils.ImageSizer;

public final class PostListFragmentMembersInjector {
  public static void injectHelper(BasePostListFragment instance, ImageSizer helper) {
    instance.adapterUtil = helper;
  }
}
