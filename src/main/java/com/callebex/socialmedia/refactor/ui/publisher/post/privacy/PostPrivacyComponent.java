/*
 * Declares the injection entry point that fills a PostPrivacyFragment's members.
 */
package com.callebex.socialmedia.refactor.ui.publisher.post.privacy;

public interface PostPrivacyComponent {
  void inject(PostPrivacyFragment postPrivacyFragment);
}
