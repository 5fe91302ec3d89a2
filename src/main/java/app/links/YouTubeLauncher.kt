/*
 * Builds a YouTube link by appending the video id to a base URL string resource, then asks the
 * system to view it, showing a short toast when no installed app can handle it.
 */
package app.links

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.callebex.socialmedia.R

object YouTubeLauncher {

    @JvmStatic
    fun openVideo(context: Context, youtubeVideoId: String) {
        // The id is concatenated unchanged, with no encoding or validation.
        val youtubeVideoUrl = context.getString(R.string.youtube_base_url) + youtubeVideoId
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(youtubeVideoUrl))
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                context,
                R.string.youtube_error,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

}
