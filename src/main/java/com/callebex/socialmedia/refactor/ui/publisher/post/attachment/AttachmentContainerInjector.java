package com.callebex.socialmedia.refactor.ui.publisher.post.attachment;

/**
 * The component returned by generatedComponent() is cast to this type in BaseAttachmentFragment.injectOnce.
 */
public interface AttachmentContainerInjector {
    void injectContainer(AttachmentContainerFragment fragment);
}
