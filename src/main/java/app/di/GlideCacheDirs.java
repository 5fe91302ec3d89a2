package app.di;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Gives access to Glide's cache directory.
 */
public final class GlideCacheDirs {
  /** Returns the directory Glide caches photos in. */
  public static File glideCacheDir(Context context) {
    // The result comes straight from Glide; this class adds no checks or caching.
    return Glide.getPhotoCacheDir(context);
  }
}
