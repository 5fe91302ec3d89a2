/*
 * Sets the fragment's dateHelper field to the given hours formatter, a direct assignment without
 * checks.
 */
package com.callebex.socialmedia.refactor.ui.messages.details;

import app.datetime.HoursFormatter;

public final class MessageDetailsFragmentFieldInjector {
  public static void injectFragmentDependency(MessageDetailsFragment messageDetailsFragment,
      HoursFormatter hoursFormatter) {
    messageDetailsFragment.dateHelper = hoursFormatter;
  }
}
