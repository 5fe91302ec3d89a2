package app.utils.text;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import logging.Logger;

/**
 * Utility functions for starting intents.
 */
public class IntentUtils {
    /** Get a payStoreUrl from a package name */
    private static String playStoreUrl(String packageName) {
        // The package name is appended as the id query value without encoding.
        return "https://play.google.com/store/apps/details?id=" + packageName;
    }

    /**
     * Open an app with given package, or view it in Google Play Store
     * @param context The activity from which the intent is starting.
     * @param packageName Package to open. Also used for Play Store URL if app not present.
     */
    public static void openApp(Context context, String packageName) {
        // If the app is installed but has no launch intent, nothing opens, and the Play Store is
        // not used either.
        if (AppUtils.isPackageInstalled(context, packageName)) {
            PackageManager packageManager = context.getPackageManager();
            Intent intent = packageManager.getLaunchIntentForPackage(packageName);
            if (intent != null) context.startActivity(intent);
        } else {
            openPlayStore(context, packageName);
        }
    }

    /**
     * Open an url in Play Store.
     * @param context The activity from which the intent is starting.
     * @param packageName Package to view in the Play Store.
     */
    public static void openPlayStore(Context context, String packageName) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(IntentUtils.playStoreUrl(packageName)));
        // Unlike sendSms, no exception from startActivity is caught here.
        context.startActivity(intent);
    }

    /** Open an url with a system chooser */
    public static void openUrlChooser(Context context, String url) {
        if  (!url.startsWith("https://") && !url.startsWith("http://")) {
            url = "http://" + url;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        // The chooser lists every matching app even when a default handler is set.
        Intent browserChooser = Intent.createChooser(intent, "Open with");
        context.startActivity(browserChooser);
    }

    /** Send SMS message to default app */
    public static void sendSms(Context context, String body) {
        try {
            // An empty recipient opens a blank compose screen with the body prefilled. Any failure
            // shows a toast instead of propagating.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.fromParts("sms", "", null));
            intent.putExtra("sms_body", body);
            context.startActivity(intent);
        }
        catch (Exception e) {
            Logger.error(e, "Cannot open SMS app");
            Toast.makeText(context, "Error: No SIM or SMS app found", Toast.LENGTH_LONG).show();
        }
    }
}
