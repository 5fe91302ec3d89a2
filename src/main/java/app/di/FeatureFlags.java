/*
 * Holds one shared boxed Boolean constant whose value is false.
 */
package app.di;

public final class FeatureFlags {
  public static final Boolean DEFAULT_FLAG = Boolean.FALSE;
}
