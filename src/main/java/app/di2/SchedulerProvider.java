/*
 * Supplies the HoursFormatter from AppModule.createHoursFormatter, throwing a NullPointerException
 * if it is null.
 */
package app.di2;

import dagger.internal.Preconditions;

import app.datetime.HoursFormatter;

public final class SchedulerProvider {
  public static HoursFormatter provideScheduler() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.createHoursFormatter());
  }
}
