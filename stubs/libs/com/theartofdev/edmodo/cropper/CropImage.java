// A small stand-in for Android-Image-Cropper (com.theartofdev.edmodo:android-image-cropper), which
// Maven Central does not serve. Only the members the app calls. There is no cropping screen: the
// crop hands back the given image uri unchanged, as a finished crop result.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;

public final class CropImage {

    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;

    private static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /**
     * The result a crop delivered in onActivityResult, or null when the intent carries none.
     */
    public static ActivityResult getActivityResult(Intent data) {
        Uri uri = data != null ? (Uri) data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT) : null;
        return uri != null ? new ActivityResult(uri) : null;
    }

    public static final class ActivityBuilder {
        private final Uri source;

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        /** There is no cropping screen, so the ratio is not kept. */
        public ActivityBuilder setAspectRatio(int aspectRatioX, int aspectRatioY) {
            return this;
        }

        /**
         * Delivers the crop result straight to the fragment's onActivityResult, with the request
         * code the real library uses and RESULT_OK.
         */
        @SuppressWarnings("deprecation")
        public void start(Context context, Fragment fragment) {
            Intent data = new Intent();
            data.putExtra(CROP_IMAGE_EXTRA_RESULT, source);
            fragment.onActivityResult(CROP_IMAGE_ACTIVITY_REQUEST_CODE, Activity.RESULT_OK, data);
        }
    }

    public static final class ActivityResult {
        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        public Uri getUri() {
            return uri;
        }
    }
}
