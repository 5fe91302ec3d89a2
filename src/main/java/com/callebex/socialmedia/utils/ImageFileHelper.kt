/*
 * Implements ImageFileManager over the app cache directory: new names come from a millisecond
 * timestamp, names resolve to Files in that directory, and Files become content URIs through the
 * app's FileProvider.
 */
package com.callebex.socialmedia.utils

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import java.io.File

class ImageFileHelper(private val context: Context) : ImageFileManager {

    override fun getUriForFile(file: File?): Uri {
        // The authority must match the declared FileProvider; a null file throws here.
        return FileProvider.getUriForFile(context, "com.callebex.socialmedia.fileprovider", file!!)
    }

    override fun getStoragePath(): String {
        // Returns a bare file name, not a path; two calls in the same millisecond give the same
        // name.
        return "${System.currentTimeMillis()}.jpg"
    }

    override fun getFileByName(filename: String): File {
        val file: File = context.getCacheDir()
        ensureDirectory(file)
        return File(file, filename)
    }

    private fun ensureDirectory(directory: File) {
        if (!directory.exists()) {
            directory.mkdirs()
        }
    }

    companion object
}
