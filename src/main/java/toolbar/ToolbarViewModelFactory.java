package toolbar;

import com.callebex.socialmedia.refactor.ui.toolbar.ToolbarViewModel;

public final class ToolbarViewModelFactory {
  /**
   * Takes no arguments because ToolbarViewModel is built with an empty constructor.
   */
  public static ToolbarViewModel create() {
    return new ToolbarViewModel();
  }
}
