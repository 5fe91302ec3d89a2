/*
 * Glide target that loads a bitmap at its original size, classifies it by orientation from its
 * width and height, and reports that or a failure to an ImageLoadListener. Glide asks getSize
 * first and later calls onResourceReady or onLoadFailed. The lifecycle, placeholder and request
 * hooks do nothing, and no request is stored, so getRequest always returns null.
 */
package com.callebex.socialmedia.utils

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import timber.log.Timber

class BitmapImageTarget(
    private val url: String,
    private val listener: BitmapImageTarget.ImageLoadListener
) : Target<Bitmap> {
    override fun getRequest(): Request? {
        return null
    }

    override fun setRequest(request: Request?) {
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
    }

    override fun onLoadStarted(placeholder: Drawable?) {
    }

    override fun onLoadFailed(errorDrawable: Drawable?) {
        listener.onImageFailed()
    }

    /**
     * Logs the url and dimensions, then hands the listener the detected image type with both
     * sizes; the bitmap itself is not passed on.
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        Timber.d("onResourceReady URL: $url")
        val width: Int = resource.getWidth()
        val height: Int = resource.getHeight()
        Timber.d("onResourceReady Loaded Image, width: %s, height: %s", width, height)
        listener.onImageReady(
            ImageOrientationDetector.INSTANCE.detectImageType(width, height),
            width,
            height
        )
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }

    override fun getSize(cb: SizeReadyCallback) {
        // SIZE_ORIGINAL in both dimensions makes the reported width and height those of the source
        // image, not of a view.
        cb.onSizeReady(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
    }

    override fun removeCallback(cb: SizeReadyCallback) {
    }

    interface ImageLoadListener {
        fun onImageReady(imageType: ImageType, width: Int, height: Int)
        fun onImageFailed()
    }
}
