package app.ids;

/**
 * Holds a view id resource value.
 */
public final class ViewIds {
  /**
   * Assigned in a static block, so it is not a compile-time constant and other classes read it at
   * runtime.
   */
  public static final int viewId;

  static {
    viewId = 2131363444;
  }
}
