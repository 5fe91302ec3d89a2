/*
 * Draws numbered red circle markers for remediation issues over an image. scaleToMinWidth upscales
 * narrow bitmaps to a width of 1080 and returns the factor that maps old coordinates onto the
 * result, which is the role of drawIssueMarkers' scale. For each issue, createMarker builds a view
 * and renders it to a square bitmap. That bitmap is centred on the scaled position and clamped to
 * the IssueImage bounds, and overlayMarkers then paints the image and all markers into a new
 * bitmap.
 */
package issueimage

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Point
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.callebex.socialmedia.R
import com.callebex.socialmedia.refactor.ui.tasks.view.IssueImage
import com.callebex.socialmedia.server.response.RemediationIssue
import timber.log.Timber

class IssueOverlayRenderer(activity: Activity) {

    private val context: Context = activity
    /**
     * This value is read once and is used only to size markers, at one eighth of this width.
     */
    private val screenWidth: Int = measureScreenWidth(activity)
    private val strokeSize: Int = activity.resources.getDimension(R.dimen.stroke_size).toInt()

    private class MarkerOverlay(val bitmap: Bitmap, val x: Int, val y: Int)

    init {
        Timber.e("strokeSize: %s", strokeSize)
    }

    /**
     * Lays the already measured view out as a size-by-size square and draws it into a new
     * ARGB_8888 bitmap. The translate cancels any scroll offset so the content starts at the
     * origin.
     */
    private fun renderToBitmap(view: View, size: Int): Bitmap {
        view.layout(0, 0, size, size)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.translate((-view.scrollX).toFloat(), (-view.scrollY).toFloat())
        view.draw(canvas)
        return bitmap
    }

    private fun scaleBitmap(bitmap: Bitmap, newWidth: Int, newHeight: Int): Bitmap {
        val oldWidth = bitmap.width
        val oldHeight = bitmap.height

        // The width and height factors are independent, so the aspect ratio is kept only if the
        // caller keeps it.
        val scaleWidth = newWidth.toFloat() / oldWidth
        val scaleHeight = newHeight.toFloat() / oldHeight

        val matrix = android.graphics.Matrix()
        matrix.postScale(scaleWidth, scaleHeight)

        return Bitmap.createBitmap(bitmap, 0, 0, oldWidth, oldHeight, matrix, false)
    }

    /**
     * Returns the default display's width in pixels; the height is only logged.
     */
    private fun measureScreenWidth(activity: Activity): Int {
        val display = activity.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val width = size.x
        val height = size.y

        Timber.d("Screen Width: %s", width)
        Timber.d("Screen Height: %s", height)

        return width
    }

    private fun overlayMarkers(bitmap: Bitmap, markers: List<MarkerOverlay>): Bitmap {
        // The result is a new bitmap of the same size and config, so the input stays untouched.
        // Markers are painted in list order at their top-left x and y, so later ones cover earlier
        // ones.
        val bmOverlay = Bitmap.createBitmap(bitmap.width, bitmap.height, bitmap.config)
        val canvas = Canvas(bmOverlay)
        canvas.drawBitmap(bitmap, Matrix(), null)
        for (i in markers.indices) {
            val markerContainer = markers[i]
            canvas.drawBitmap(
                markerContainer.bitmap,
                markerContainer.x.toFloat(),
                markerContainer.y.toFloat(),
                null
            )
        }
        return bmOverlay
    }

    // Red circle with a white border showing the issue number
    private fun createMarker(number: Int, markerScale: Float): Bitmap {
        val redCircle = GradientDrawable().apply {
            setColor(ContextCompat.getColor(context, R.color.new_red))
            shape = GradientDrawable.OVAL
            // Stroke, size and text all shrink by markerScale. With strokeSize 6 and markerScale
            // 1.5, the border is 4 px.
            setStroke((strokeSize / markerScale).toInt(), Color.WHITE)
        }

        val markerView = LinearLayout(context)
        markerView.background = redCircle
        markerView.gravity = Gravity.CENTER

        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // screenWidth / 8 is integer division done before the float divide. A 1080 px screen with
        // markerScale 1.5 gives 135 / 1.5 = 90 px.
        val markerSize = ((screenWidth / 8) / markerScale).toInt()
        layoutParams.width = markerSize
        layoutParams.height = markerSize
        layoutParams.gravity = Gravity.CENTER
        markerView.layoutParams = layoutParams

        val markerText = AppCompatTextView(context)
        markerText.text = number.toString()
        markerText.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        markerText.setTextColor(Color.WHITE)
        markerText.setTypeface(markerText.typeface, Typeface.BOLD)
        markerText.setTextSize(
            TypedValue.COMPLEX_UNIT_PX,
            (context.resources.getDimension(R.dimen.text_size_18) / markerScale)
        )

        markerView.addView(markerText)
        markerView.measure(markerSize, markerSize)
        return renderToBitmap(markerView, markerSize)
    }

    fun drawIssueMarkers(
        mainImage: Bitmap,
        scale: Double,
        markerScale: Float,
        issueImage: IssueImage,
        issues: List<RemediationIssue>
    ): Bitmap {
        val markers = mutableListOf<MarkerOverlay>()
        for (i in issues.indices) {
            val issue = issues[i]
            // renderToBitmap makes the marker square, so its width also serves as its height.
            val markerImage = createMarker(issue.number, markerScale)
            val width = markerImage.width
            // Centres the marker on the scaled position: screenPosX 100, scale 2.0 and width 90
            // give x = 155.
            var x = (issue.screenPosX * scale).toInt() - width / 2
            var y = (issue.screenPosY * scale).toInt() - width / 2
            // Keep the marker inside the image bounds
            if (x < 0)
                x = 0;
            // The bounds come from issueImage, not mainImage. The far-edge check runs last, so a
            // marker wider than the image ends at a negative x or y.
            if (x + width > issueImage.width)
                x = (issueImage.width - width);
            if (y < 0)
                y = 0;
            if (y + width > issueImage.height)
                y = (issueImage.height - width);

            markers.add(MarkerOverlay(markerImage, x, y))
        }

        return overlayMarkers(mainImage, markers)
    }

    fun scaleToMinWidth(bitmap: Bitmap): Pair<Bitmap, Double> {
        val width = bitmap.width
        val height = bitmap.height
        Timber.d("Bitmap: %sx%s", width, height)
        // A narrower bitmap is stretched to this width, and its height grows by the same factor:
        // 720x1280 becomes 1080x1920 with scale 1.5. A wider bitmap is returned as is with scale
        // 1.0.
        val minWidth = 1080
        var scale = 1.0
        val finalBitmap : Bitmap
        if (width < minWidth) {
            scale = minWidth.toDouble() / width.toDouble()
            val newHeight = (height * scale).toInt()
            Timber.d("Scaled Bitmap: %sx%s", minWidth, newHeight)
            finalBitmap = scaleBitmap(bitmap, minWidth, newHeight)
        } else {
            finalBitmap = bitmap
        }

        return Pair(finalBitmap, scale)
    }
}
