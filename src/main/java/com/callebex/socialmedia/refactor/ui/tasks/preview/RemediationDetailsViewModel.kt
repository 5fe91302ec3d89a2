/*
 * Holds the image object and an overlay renderer for the full-screen issue image. loadBitmap
 * fetches the image URL with Glide, passes the bitmap to the renderer's scaleToMinWidth, keeps the
 * second element of the returned pair in baseScale and posts the first to bitmapLiveData.
 * scaleBitmap then hands a bitmap, baseScale and a caller's scale to drawIssueMarkers.
 * initProcessor must run first: with no processor, loadBitmap posts nothing and scaleBitmap
 * returns null.
 */
package com.callebex.socialmedia.refactor.ui.tasks.preview

import android.app.Activity
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.callebex.socialmedia.refactor.ui.BaseViewModel
import com.callebex.socialmedia.refactor.ui.tasks.view.RemediationImageObj
import issueimage.IssueOverlayRenderer

class RemediationDetailsViewModel : BaseViewModel() {
    private var processor: IssueOverlayRenderer? = null

    /**
     * Stays 0.0 until a load succeeds, so any scaleBitmap call before that passes 0.0 to the
     * renderer.
     */
    private var baseScale = 0.0

    private var imageObj: RemediationImageObj? = null

    private val bitmapLiveData = MutableLiveData<Bitmap>()
    fun setImageObj(imageObj: RemediationImageObj?) {
        this.imageObj = imageObj
    }

    /**
     * Returns null if imageObj, its image, its issues or processor is null; otherwise it returns
     * whatever drawIssueMarkers gives back.
     */
    fun scaleBitmap(image: Bitmap, scale: Float): Bitmap? {
        return imageObj?.image?.let { issueImage ->
            imageObj?.issues?.let { issues ->
                processor?.drawIssueMarkers(
                    image,
                    baseScale,
                    scale,
                    issueImage,
                    issues,
                )
            }
        }
    }

    fun getBitmapLiveData(): MutableLiveData<Bitmap> = bitmapLiveData

    fun getImageObj(): RemediationImageObj? = imageObj

    fun initProcessor(activity: Activity?) {
        activity?.let {
            processor = IssueOverlayRenderer(activity)
        }
    }

    fun loadBitmap(context: Activity) {
        // submit() loads without a view target, so the result reaches the app only through this
        // listener.
        Glide.with(context).asBitmap().load(imageObj?.image?.url).listener(object : RequestListener<Bitmap> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Bitmap>,
                isFirstResource: Boolean
            ): Boolean {
                // postValue is used because the listener may be called off the main thread; on
                // failure observers receive a null bitmap.
                bitmapLiveData.postValue(null)
                // Returning true marks the event as handled, so Glide does not notify the target
                // as well.
                return true
            }

            override fun onResourceReady(
                resource: Bitmap,
                model: Any,
                target: Target<Bitmap>?,
                dataSource: DataSource,
                isFirstResource: Boolean,
            ): Boolean {
                resource?.let { bitmap ->
                    processor?.scaleToMinWidth(bitmap)?.let {
                        // This is set before the post, so a scaleBitmap call made from the
                        // observer already sees the new baseScale.
                        baseScale = it.second
                        bitmapLiveData.postValue(it.first)
                    }
                }
                return true
            }
        }).submit()
    }
}
