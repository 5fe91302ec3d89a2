package dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.callebex.socialmedia.R

/**
 * Asks whether to leave a registration or restore flow; Exit runs onExit, Stay here runs onStay.
 */
object GeneratedComponent {

    @JvmStatic
    fun showConfirmation(
        context: Context,
        isRegister: Boolean, // In case of restore it is false
        onExit: () -> Unit,
        onStay: () -> Unit
    ) {
        val cancelMessage =
            if (isRegister) R.string.cancel_register_are_you_sure else R.string.cancel_restore_are_you_sure

        AlertDialog.Builder(context)
            .setMessage(cancelMessage)
            .setPositiveButton(R.string.cancel_register_exit) { _, _ -> onExit() }
            .setNegativeButton(R.string.cancel_register_stay_here) { _, _ -> onStay() }
            .show()
    }
}
