package app.utils.text;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * Show a progress dialog.
 */
public class ProgressHelper {
    private final Context context;
    /**
     * Null means no dialog is owned. The field is reset on dismiss or cancel so show() can create
     * a new one.
     */
    private ProgressDialog dialog;

    public ProgressHelper(Context context) {
        this.context = context;
        dialog = null;
    }

    /**
     * Clears the field before running the callback, so the callback may call show() again.
     */
    private void onDialogCancel(Runnable runnable, DialogInterface dialog) {
        this.dialog = null;
        if (runnable != null) {
            runnable.run();
        }
    }

    /** Dismiss the dialog */
    public synchronized void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Open a progress dialog with a message id from strings.xml.
     * Does nothing if the dialog is already showing.
     * @param messageId ID of the string to display.
     * @param cancelable true to allow the dialog to be canceled, false to ignore cancels.
     * @param runnable code to run when dialog is canceled, if cancelable is true.
     */
    public void showMessageRes(int messageId, boolean cancelable, Runnable runnable) {
        String message = context.getString(messageId);
        show(message, cancelable, runnable);
    }

    /**
     * Open a progress dialog with message from a string.
     * Does nothing if the dialog is already showing.
     * @param message Message to display.
     * @param cancelable true to allow the dialog to be canceled, false to ignore cancels.
     * @param runnable code to run when dialog is canceled, if cancelable is true.
     */
    public void show(String message, boolean cancelable, Runnable runnable) {
        // While a dialog is held, later calls do nothing, even with a different message.
        if (dialog == null) {
            ProgressDialog dlg;
            if (cancelable) {
                // The dialog is indeterminate and cancelable, and a cancel routes through
                // onDialogCancel.
                dlg = ProgressDialog.show(
                    context, "", message, true, true,
                    dialog -> onDialogCancel(runnable, dialog)
                );
            } else {
                // Not cancelable, so only dismiss() resets the field.
                dlg = ProgressDialog.show(context, "", message, true, false);
            }  // we'll assign null to dialog variable when dialog is canceled

            dialog = dlg;
        }
    }
}
