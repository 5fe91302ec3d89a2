package com.callebex.socialmedia;

/**
 * Build settings the app reads. The Android build would generate this class; here it is written
 * by hand for the one flavour this build stands for.
 */
public final class BuildConfig {
  public static final String FLAVOR = "release";
}
