package app.di2;

import dagger.internal.Preconditions;

import app.links.UrlExtractor;

import inject.DependencyFactory;

public final class ConnectivityCheckerProvider implements DependencyFactory {
  /**
   * The object handed out is a UrlExtractor from AppModule.createUrlExtractor.
   */
  public static UrlExtractor provideConnectivityChecker() {
    return Preconditions.d(AppModule.INSTANCE.createUrlExtractor());
  }
}
