package video;

import com.callebex.socialmedia.refactor.ui.publisher.post.entry.video.VideoAttachmentViewModel;

public final class VideoAttachmentViewModelFactory {
  /**
   * Takes no arguments because VideoAttachmentViewModel is built with an empty constructor.
   */
  public static VideoAttachmentViewModel create() {
    return new VideoAttachmentViewModel();
  }
}
