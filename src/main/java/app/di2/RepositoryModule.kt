/*
 * Wraps API-level services in repository implementations and returns each through an app.api
 * interface type, so callers depend only on that interface. RepositoryModule holds no fields, so
 * it caches nothing; the caller decides whether instances are shared. Several inputs feed more
 * than one provider: LinksService goes to six, PostsApi to three, and MyBusinessService,
 * ReviewsApi and SessionRepository to two each. Passing the same instance each time keeps those
 * repositories on one client. No provider takes another provider's output, so they can be called
 * in any order.
 */
package app.di2

import app.api.AttachmentService
import app.api.AuthService
import app.api.CommentService2
import app.api.EnvService
import app.api.GoogleLocationService
import app.api.InboxService
import app.api.PostService
import app.api.PublisherService
import app.api.RegistrationService
import app.api.ReviewService
import app.api.RssService
import app.api.TagService
import app.api.TaskService
import app.api.TemplateService
import app.api.VerificationService
import auth.AuthRepository
import com.callebex.socialmedia.refactor.api.askforreviews.AskForReviewsRepository
import com.callebex.socialmedia.refactor.api.authentication.forgot.ForgotPasswordService
import com.callebex.socialmedia.refactor.api.google.GoogleConnectService
import com.callebex.socialmedia.refactor.api.google.mybusiness.GoogleMyBusinessService
import com.callebex.socialmedia.refactor.api.links.LinksService
import com.callebex.socialmedia.refactor.api.main.MainService
import com.callebex.socialmedia.refactor.api.messages.MessagesService
import com.callebex.socialmedia.refactor.api.mybusiness.MyBusinessService
import com.callebex.socialmedia.refactor.api.posts.PostsApi
import com.callebex.socialmedia.refactor.api.register.RegisterRetrofitService
import com.callebex.socialmedia.refactor.api.reviews.ReviewsApi
import com.callebex.socialmedia.refactor.api.rss.RssRepository
import com.callebex.socialmedia.refactor.api.session.SessionRepository
import com.callebex.socialmedia.refactor.api.settings.SettingsRetrofitService
import com.callebex.socialmedia.refactor.api.socialaccounts.SocialAccountsRepository
import com.callebex.socialmedia.refactor.api.tasks.TaskRepository
import com.callebex.socialmedia.refactor.api.tasks.comments.CommentService
import com.callebex.socialmedia.refactor.api.templates.TemplateRepository2
import com.callebex.socialmedia.refactor.repository.AuthenticationRepositoryImpl
import com.callebex.socialmedia.refactor.repository.BusinessListingRepository
import com.callebex.socialmedia.refactor.repository.BusinessListingRepository2
import com.callebex.socialmedia.refactor.repository.CommentRepository
import com.callebex.socialmedia.refactor.repository.GoogleSignInRepository
import com.callebex.socialmedia.refactor.repository.MainMenuRepository
import com.callebex.socialmedia.refactor.repository.MessagesRepositoryImpl
import com.callebex.socialmedia.refactor.repository.MyBusinessRepository
import com.callebex.socialmedia.refactor.repository.PublisherRepository
import com.callebex.socialmedia.refactor.repository.RegistrationRepositoryImpl
import com.callebex.socialmedia.refactor.repository.RemediationRepositoryImpl
import com.callebex.socialmedia.refactor.repository.ReviewsRepository
import com.callebex.socialmedia.refactor.repository.RssRepositoryImpl
import com.callebex.socialmedia.refactor.repository.SessionRepositoryImpl
import com.callebex.socialmedia.refactor.repository.SettingsRepositoryImpl
import com.callebex.socialmedia.refactor.repository.SocialAccountsRepositoryImpl
import com.callebex.socialmedia.refactor.repository.TemplateRepository

object RepositoryModule {

    /**
     * Builds a BusinessListingRepository but returns it as BusinessListingRepository2, so callers
     * see only what that type exposes. Both services are passed to the constructor in the order
     * they are declared here.
     */
    fun providePostsRepository(
        postsRetrofitService: PostsApi,
        askForReviewsService: AskForReviewsRepository
    ): BusinessListingRepository2 {
        return BusinessListingRepository(postsRetrofitService, askForReviewsService)
    }

    /**
     * Callers reach the CommentRepository only through the CommentService2 type, not through its
     * concrete class.
     */
    fun provideCommentRepository(commentService: CommentService): CommentService2 {
        return CommentRepository(commentService)
    }

    /**
     * Takes both GoogleMyBusinessService and MyBusinessService. MyBusinessService is also the
     * input to provideMyBusinessRepository, so the two repositories can share one client.
     */
    fun provideGoogleSignInRepository(
        googleService: GoogleConnectService,
        googleLocationsRetrofitService: GoogleMyBusinessService,
        myBusinessRetrofitService: MyBusinessService
    ): GoogleLocationService {
        return GoogleSignInRepository(
            googleService,
            googleLocationsRetrofitService,
            myBusinessRetrofitService
        )
    }

    /**
     * Combines the main, reviews and posts clients behind VerificationService. The reviews and
     * posts clients are the same types that provideReviewsRepository and providePostsRepository
     * take.
     */
    fun provideMainMenuRepository(
        mainMenuService: MainService,
        reviewsService: ReviewsApi,
        postsService: PostsApi
    ): VerificationService {
        return MainMenuRepository(mainMenuService, reviewsService, postsService)
    }

    fun provideMessagesRepository(
        messagesRetrofitService: MessagesService,
        socialLinksRetrofitService: LinksService
    ): InboxService {
        return MessagesRepositoryImpl(
            messagesRetrofitService,
            socialLinksRetrofitService
        )
    }

    /**
     * The parameters arrive as myBusinessService first, then the links service, but the
     * constructor receives them the other way round. Keep the links service first when editing the
     * call.
     */
    fun provideMyBusinessRepository(
        myBusinessService: MyBusinessService,
        socialLinksRetrofitService: LinksService
    ): TagService {
        return MyBusinessRepository(socialLinksRetrofitService, myBusinessService)
    }

    /**
     * Shares the LinksService and PostsApi types with other providers, so the same instances can
     * be passed here.
     */
    fun providePublisherRepository(
        socialLinksRetrofitService: LinksService,
        postsRetrofitService: PostsApi
    ): PostService {
        return PublisherRepository(socialLinksRetrofitService, postsRetrofitService)
    }

    fun provideRegisterRepository(registerRetrofitService: RegisterRetrofitService): RegistrationService {
        return RegistrationRepositoryImpl(registerRetrofitService)
    }

    /**
     * The TaskRepository argument is wrapped and returned as TaskService.
     */
    fun provideRemediationsRepository(remediationsService: TaskRepository): TaskService {
        return RemediationRepositoryImpl(remediationsService)
    }

    fun provideReviewsRepository(
        reviewService: ReviewsApi,
        linksRetrofitService: LinksService
    ): ReviewService {
        return ReviewsRepository(reviewService, linksRetrofitService)
    }

    fun provideRssRepository(rssService: RssRepository): RssService {
        return RssRepositoryImpl(rssService)
    }

    /**
     * sessionService is the same type that provideAuthRepository takes as its third argument.
     */
    fun provideSessionRepository(
        sessionService: SessionRepository,
    ): EnvService {
        return SessionRepositoryImpl(sessionService)
    }

    fun provideSettingsRepository(settingsService: SettingsRetrofitService): AuthService {
        return SettingsRepositoryImpl(settingsService)
    }

    fun provideSocialAccountsRepository(
        accountsService: SocialAccountsRepository,
        linksRetrofitService: LinksService
    ): PublisherService {
        return SocialAccountsRepositoryImpl(accountsService, linksRetrofitService)
    }

    fun provideTemplateRepository(
        templateRetrofitService: TemplateRepository2,
        linksRetrofitService: LinksService
    ): TemplateService {
        return TemplateRepository(templateRetrofitService, linksRetrofitService)
    }

    /**
     * The three collaborators go to AuthenticationRepositoryImpl in the declared order: auth,
     * forgot-password, then session. The result is returned as AttachmentService.
     */
    fun provideAuthRepository(
        authService: AuthRepository, forgotService: ForgotPasswordService, sessionService: SessionRepository
    ): AttachmentService {
        return AuthenticationRepositoryImpl(
            authService,
            forgotService,
            sessionService
        )
    }

}
