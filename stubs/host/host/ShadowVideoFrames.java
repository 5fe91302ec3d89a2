// Stand-in (stubs/host) for the device's video decoder, which the Robolectric host lacks.
package host;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/**
 * Stand-in for the device's video decoder: Robolectric's MediaMetadataRetriever answers metadata
 * and frames a test registered for a file (ShadowMediaMetadataRetriever.addMetadata / addFrame),
 * but has no frames by index. Here the frame with index i is the one registered at time i.
 * Registered in robolectric.properties.
 */
@Implements(MediaMetadataRetriever.class)
public class ShadowVideoFrames extends ShadowMediaMetadataRetriever {
  @Implementation
  protected Bitmap getFrameAtIndex(int frameIndex) {
    return getFrameAtTime(frameIndex, MediaMetadataRetriever.OPTION_CLOSEST);
  }
}
