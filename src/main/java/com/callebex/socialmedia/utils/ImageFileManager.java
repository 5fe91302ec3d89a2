/*
 * Storage access for images: a base path, files looked up by name, and Uris for them.
 */
package com.callebex.socialmedia.utils;

import android.net.Uri;

import java.io.File;

public interface ImageFileManager {
    String getStoragePath();

    File getFileByName(String fileName);

    Uri getUriForFile(File file);
}
