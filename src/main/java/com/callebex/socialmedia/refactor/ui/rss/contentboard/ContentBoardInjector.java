/*
 * The component is cast to this type to inject ContentBoardFragment.
 */
package com.callebex.socialmedia.refactor.ui.rss.contentboard;

public interface ContentBoardInjector {
    void inject(ContentBoardFragment frag);
}
