/*
 * Static helpers that each write one dependency into a field of an AndroidApp instance. Every
 * method is a plain assignment that overwrites whatever the field held and makes no null check.
 * The methods do not depend on each other, so they can run in any order.
 */
package app.di;

import com.callebex.socialmedia.AndroidApp;
import com.callebex.socialmedia.refactor.repository.AuthenticationRepositoryImpl;
import com.callebex.socialmedia.refactor.repository.MainMenuRepository;
import com.callebex.socialmedia.server.data.ReLoginAuthenticator;

import okhttp3.OkHttpClient;

public final class AppFieldInjector {
  public static void injectRepository(
      AndroidApp androidApp, AuthenticationRepositoryImpl injectRepository) {
  	androidApp.loginRepo = injectRepository;
  }

  public static void injectHttpClient(AndroidApp androidApp, OkHttpClient injectHttpClient) {
    androidApp.okHttpClient = injectHttpClient;
  }

  public static void injectReLoginAuthenticator(
      AndroidApp androidApp, ReLoginAuthenticator injectReLoginAuthenticator) {
  	androidApp.reLoginAuth = injectReLoginAuthenticator;
  }

  public static void injectMainMenuRepository(
      AndroidApp androidApp, MainMenuRepository injectMainMenuRepository) {
  	androidApp.tokenRepo = injectMainMenuRepository;
  }
}
