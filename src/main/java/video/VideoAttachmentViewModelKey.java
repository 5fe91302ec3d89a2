package video;

public final class VideoAttachmentViewModelKey {
  /**
   * Fully qualified name of VideoAttachmentViewModel, the key it is bound under in the view model
   * map.
   */
  public static String provide() {
    return "com.callebex.socialmedia.refactor.ui.publisher.post.entry.video.VideoAttachmentViewModel";
  }
}
