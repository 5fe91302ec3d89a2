package attachment

/**
 * Told which video thumbnail was picked. The thumbnail adapter reports taps to the selection
 * dialog, and the dialog passes the choice on to the screen that opened it.
 */
interface ThumbnailSelectionListener {
    fun onThumbnailSelected(thumbnailId: Long)

    fun onDialogDismissed() {}
}
