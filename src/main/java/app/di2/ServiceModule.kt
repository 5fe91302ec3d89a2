/*
 * Binds each repository or service abstraction that callers inject to an implementation wrapping
 * the matching API interface from NetworkModule, passed as its only constructor argument. Requests
 * flow from callers through these wrappers into the shared Retrofit client.
 * GoogleMyBusinessService is the exception: its interface comes from a separately built client. No
 * provider is scoped, so every injection creates a new wrapper around a freshly created API proxy.
 * Go by parameter and return types rather than names: several Retrofit interfaces here are called
 * Service while the abstractions they back are called Api.
 */
package app.di2

import auth.AuthRepository
import auth.AuthService
import auth.RetrofitAuthenticationService
import com.callebex.socialmedia.refactor.api.askforreviews.AskForReviewsAPI
import com.callebex.socialmedia.refactor.api.askforreviews.AskForReviewsRepository
import com.callebex.socialmedia.refactor.api.askforreviews.AskForReviewsService
import com.callebex.socialmedia.refactor.api.authentication.forgot.ForgotPasswordApi
import com.callebex.socialmedia.refactor.api.authentication.forgot.ForgotPasswordService
import com.callebex.socialmedia.refactor.api.authentication.forgot.ForgottenRetrofitService
import com.callebex.socialmedia.refactor.api.google.GoogleConnectApi
import com.callebex.socialmedia.refactor.api.google.GoogleConnectService
import com.callebex.socialmedia.refactor.api.google.GoogleSignInSignInRetrofitService
import com.callebex.socialmedia.refactor.api.google.mybusiness.GoogleLocationsRetrofitService
import com.callebex.socialmedia.refactor.api.google.mybusiness.GoogleMyBusinessApi
import com.callebex.socialmedia.refactor.api.google.mybusiness.GoogleMyBusinessService
import com.callebex.socialmedia.refactor.api.links.LinksApi
import com.callebex.socialmedia.refactor.api.links.LinksService
import com.callebex.socialmedia.refactor.api.links.SocialLinksRetrofitService
import com.callebex.socialmedia.refactor.api.main.MainApi
import com.callebex.socialmedia.refactor.api.main.MainMenuRetrofitService
import com.callebex.socialmedia.refactor.api.main.MainService
import com.callebex.socialmedia.refactor.api.messages.MessagesApi
import com.callebex.socialmedia.refactor.api.messages.MessagesRetrofitService
import com.callebex.socialmedia.refactor.api.messages.MessagesService
import com.callebex.socialmedia.refactor.api.mybusiness.MyBusinessApi
import com.callebex.socialmedia.refactor.api.mybusiness.MyBusinessRetrofitService
import com.callebex.socialmedia.refactor.api.mybusiness.MyBusinessService
import com.callebex.socialmedia.refactor.api.posts.PostsApi
import com.callebex.socialmedia.refactor.api.posts.PostsRetrofitService
import com.callebex.socialmedia.refactor.api.posts.PostsService
import com.callebex.socialmedia.refactor.api.reviews.ReviewsApi
import com.callebex.socialmedia.refactor.api.reviews.ReviewsRetrofitService
import com.callebex.socialmedia.refactor.api.reviews.ReviewsService
import com.callebex.socialmedia.refactor.api.rss.RssRepository
import com.callebex.socialmedia.refactor.api.rss.RssRetrofitService
import com.callebex.socialmedia.refactor.api.rss.RssService
import com.callebex.socialmedia.refactor.api.session.SessionRepository
import com.callebex.socialmedia.refactor.api.session.SessionRetrofitService
import com.callebex.socialmedia.refactor.api.session.SessionService
import com.callebex.socialmedia.refactor.api.socialaccounts.SocialAccountsRepository
import com.callebex.socialmedia.refactor.api.socialaccounts.SocialAccountsService
import com.callebex.socialmedia.refactor.api.socialaccounts.SocialAccountsService2
import com.callebex.socialmedia.refactor.api.tasks.RemediationsService
import com.callebex.socialmedia.refactor.api.tasks.TaskApi
import com.callebex.socialmedia.refactor.api.tasks.TaskRepository
import com.callebex.socialmedia.refactor.api.templates.TemplateApi
import com.callebex.socialmedia.refactor.api.templates.TemplateRepository2
import com.callebex.socialmedia.refactor.api.templates.TemplatesRetrofitService
import dagger.Module
import dagger.Provides

@Module
object ServiceModule {
    /**
     * Callers depend on AuthRepository. AuthService is the Retrofit interface created from the
     * shared Retrofit in NetworkModule.
     */
    @Provides
    fun provideAuthenticationService(authenticationAPI: AuthService): AuthRepository {
        return RetrofitAuthenticationService(authenticationAPI)
    }

    @Provides
    fun provideSessionService(sessionAPI: SessionService): SessionRepository {
        return SessionRetrofitService(sessionAPI)
    }

    @Provides
    fun provideMainMenuService(mainMenuAPI: MainApi): MainService {
        return MainMenuRetrofitService(mainMenuAPI)
    }

    @Provides
    fun provideForgottenService(forgottenAPI: ForgotPasswordApi): ForgotPasswordService {
        return ForgottenRetrofitService(forgottenAPI)
    }

    /**
     * Here the parameter type ReviewsService is the Retrofit proxy, and the returned ReviewsApi is
     * what callers inject.
     */
    @Provides
    fun provideReviewsService(reviewsAPI: ReviewsService): ReviewsApi {
        return ReviewsRetrofitService(reviewsAPI)
    }

    @Provides
    fun provideTemplatesService(templatesAPI: TemplateApi): TemplateRepository2 {
        return TemplatesRetrofitService(templatesAPI)
    }

    /**
     * Any injection of TaskRepository receives a RemediationsService wrapping the Retrofit
     * interface TaskApi.
     */
    @Provides
    fun provideRemediationsService(remediationsAPI: TaskApi): TaskRepository {
        return RemediationsService(remediationsAPI)
    }

    @Provides
    fun provideMyBusinessService(myBusinessAPI: MyBusinessApi): MyBusinessService {
        return MyBusinessRetrofitService(myBusinessAPI)
    }

    @Provides
    fun provideAskForReviewsService(askForReviewsAPI: AskForReviewsAPI): AskForReviewsRepository {
        return AskForReviewsService(askForReviewsAPI)
    }

    /**
     * As with reviews, PostsService is the Retrofit proxy and PostsApi is the abstraction callers
     * inject.
     */
    @Provides
    fun providePostsService(postsApi: PostsService): PostsApi {
        return PostsRetrofitService(postsApi)
    }

    @Provides
    fun provideMessageService(messageApi: MessagesApi): MessagesService {
        return MessagesRetrofitService(messageApi)
    }


    /**
     * RssService is the Retrofit interface from NetworkModule, and callers depend on
     * RssRepository.
     */
    @Provides
    fun provideRssService(rssAPI: RssService): RssRepository {
        return RssRetrofitService(rssAPI)
    }

    @Provides
    fun provideSocialLinksService(socialLinksAPI: LinksApi): LinksService {
        return SocialLinksRetrofitService(socialLinksAPI)
    }

    @Provides
    fun provideGoogleSignInService(googleApi: GoogleConnectApi): GoogleConnectService {
        return GoogleSignInSignInRetrofitService(googleApi)
    }

    /**
     * SocialAccountsService is the implementation handed out for SocialAccountsRepository. It
     * wraps the Retrofit interface SocialAccountsService2.
     */
    @Provides
    fun provideSocialAccountsService(accountsApi: SocialAccountsService2): SocialAccountsRepository {
        return SocialAccountsService(accountsApi)
    }

    /**
     * This wraps the GoogleMyBusinessApi built on its own client, not the shared one. These calls
     * carry no app cookies and are never retried by the re-login authenticator.
     */
    @Provides
    fun provideGoogleLocationsService(googleLocationApi: GoogleMyBusinessApi): GoogleMyBusinessService {
        return GoogleLocationsRetrofitService(googleLocationApi)
    }

}
