package app.utils.text;

import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.PhoneNumberUtils;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import java.io.InputStream;

import logging.Logger;

/**
 * General utilities for the Android app.
 */
public class AppUtils {
    private static float density;
    private static Context appContext;

    /**
     * Null or empty input gives "-". Exactly ten characters use a fixed pattern, e.g. "5551234567"
     * becomes "(555) 123-4567". Any other length is formatted with US region rules.
     */
    public static String formatPhone(String phone) {
        if (TextUtils.isEmpty(phone)) return "-";
        if (phone.length() == 10) {  // US only
            return "(" + phone.substring(0, 3) + ") " + phone.substring(3, 6) + "-" + phone.substring(6);
        }
        return PhoneNumberUtils.formatNumber(phone, "US");
    }

    /** Convert text with HTML tags to Spanned */
    public static Spanned htmlToSpanned(String html) {
        // Strips empty tags such as "<>" and "</ >" before parsing. Empty tags with four or more
        // spaces are not matched. A null html throws NullPointerException here.
        html = html.replace("<>", "");
        html = html.replace("< >", "");
        html = html.replace("<  >", "");
        html = html.replace("<   >", "");
        html = html.replace("</>", "");
        html = html.replace("</ >", "");
        html = html.replace("< />", "");
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }

    /** Calculates the exact display size in pixels in a context.
     *  Similar to getResources().getDisplayMetrics()
     */
    public static DisplayMetrics getDisplayMetrics(Context context) {
        // Each call fills and returns a new DisplayMetrics from the default display.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        WindowManager window = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        window.getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * Hide the keyboard.
     * @param view The view that has the keyboard, or null.
     */
    public static void hideKeyboard(View view) {
        try {
            // appContext is set only by initDensity, so before that runs the NullPointerException
            // is caught and logged.
            InputMethodManager imm = (InputMethodManager) appContext.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (view != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            else imm.hideSoftInputFromWindow(null, 0);
        }
        catch (NullPointerException e) {
            Logger.warn(e, "hideKeyboard error");
        }
    }

    /** Get the pixel density of the display from this context. */
    public static void initDensity(Context context) {
        // Must run before dpToPx, because until then density is 0 and every conversion returns 0.
        appContext = context.getApplicationContext();  // allow keyboard hide
        density = appContext.getResources().getDisplayMetrics().density;
    }

    /** Check if the package is installed in the Android system. */
    public static boolean isPackageInstalled(Context context, String packageName) {
        try {
            // Flags 0 requests no extra package details. NameNotFoundException means the package
            // is not installed.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        }
        catch (PackageManager.NameNotFoundException e) { }
        return false;
    }

    /** Read all text from an asset. */
    public static String readAssetText(Context context, String fileName) throws Exception {
        InputStream is = context.getAssets().open(fileName);
        byte[] buffer = new byte[is.available()];
        is.read(buffer);
        is.close();
        // Bytes are decoded with the platform default charset.
        return new String(buffer);
    }

    /**
     * The cast truncates: 10 dp at density 2.625 is 26.25, giving 26 px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * density);
    }

    public static String getText(TextView textView) {
        CharSequence text = textView.getText();
        return text.toString();
    }

    public static String getTrimmedText(TextView textView) {
        CharSequence text = textView.getText();
        // trim removes only leading and trailing characters up to and including space.
        return text.toString().trim();
    }
}
