/*
 * Supplies the UrlExtractor made by AppModule.createUrlExtractor, throwing a NullPointerException
 * if it is null.
 */
package app.di2;

import dagger.internal.Preconditions;

import app.links.UrlExtractor;

public final class ConnectivityCheckerProvider {
  public static UrlExtractor provideConnectivityChecker() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.createUrlExtractor());
  }
}
