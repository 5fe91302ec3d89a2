package com.callebex.socialmedia.refactor.ui.publisher.post.attachment;

/**
 * The component returned by z() is cast to this type in BaseAttachmentVMFragment.injectOnce.
 */
public interface AttachmentFragmentInjector {
    void injectFragment(AttachmentItemFragment itemFragment);
}
