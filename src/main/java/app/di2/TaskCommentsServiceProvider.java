package app.di2;

import com.callebex.socialmedia.refactor.api.tasks.comments.CommentApi;

import dagger.internal.Preconditions;

import inject.DependencyFactory;

import retrofit2.Retrofit;

public final class TaskCommentsServiceProvider implements DependencyFactory {
  /**
   * Builds the task CommentApi from the given Retrofit via NetworkModule.provideCommentApi.
   */
  public static CommentApi provideTaskCommentsService(Retrofit retrofit) {
    return Preconditions.d(NetworkModule.INSTANCE.provideCommentApi(retrofit));
  }
}
