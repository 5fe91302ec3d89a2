/*
 * Combines a MessagesService and a LinksService into an InboxService through
 * RepositoryModule.provideMessagesRepository, keeping that argument order and throwing a
 * NullPointerException on null.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.links.LinksService;
import com.callebex.socialmedia.refactor.api.messages.MessagesService;

import dagger.internal.Preconditions;

import app.api.InboxService;

public final class MessagesUseCaseProvider {
  public static InboxService provideMessagesUseCase(MessagesService inboxService,
      LinksService linksService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideMessagesRepository(inboxService,
        linksService));
  }
}
