package toolbar;

public final class ToolbarViewModelKey {
  /**
   * Fully qualified name of ToolbarViewModel, the key it is bound under in the view model map.
   */
  public static String provide() {
    return "com.callebex.socialmedia.refactor.ui.toolbar.ToolbarViewModel";
  }
}
