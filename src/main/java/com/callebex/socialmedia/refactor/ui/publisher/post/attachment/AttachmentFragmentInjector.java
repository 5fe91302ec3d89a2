package com.callebex.socialmedia.refactor.ui.publisher.post.attachment;

/**
 * The component returned by generatedComponent() is cast to this type in BaseAttachmentVMFragment.injectOnce.
 */
public interface AttachmentFragmentInjector {
    void injectFragment(AttachmentItemFragment itemFragment);
}
