package app.di2;

import dagger.internal.Preconditions;

import app.datetime.HoursFormatter;

import inject.DependencyFactory;

public final class SchedulerProvider implements DependencyFactory {
  /**
   * The type handed out is an HoursFormatter from AppModule.createHoursFormatter.
   */
  public static HoursFormatter provideScheduler() {
    return Preconditions.d(AppModule.INSTANCE.createHoursFormatter());
  }
}
