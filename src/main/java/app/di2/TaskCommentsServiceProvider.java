/*
 * Creates the CommentApi from Retrofit through NetworkModule.provideCommentApi, throwing a
 * NullPointerException if that module method returns null.
 */
package app.di2;

import com.callebex.socialmedia.refactor.api.tasks.comments.CommentApi;

import dagger.internal.Preconditions;

import retrofit2.Retrofit;

public final class TaskCommentsServiceProvider {
  public static CommentApi provideTaskCommentsService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCommentApi(retrofit));
  }
}
