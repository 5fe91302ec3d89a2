/*
 * Singleton ImageSizer that derives image sizes from a full size using halves, thirds and the 5:3
 * ratio. getImageSizeForType picks a formula per ImageType, and calculateScaledHeight keeps an
 * image's aspect ratio at a target width.
 */
package com.callebex.socialmedia.utils;

import timber.log.Timber;

public final class ImageSizeCalculator implements ImageSizer {
    public static final ImageSizeCalculator INSTANCE = new ImageSizeCalculator();

    private ImageSizeCalculator() {
    }

    @Override
    public int getHorizontalImageSize(int fullSize) {
        return (int) (fullSize / 1.6666666F);
    }

    @Override
    public int getVerticalImageSize(int fullSize) {
        return (int) (fullSize / 1.6666666666666667);
    }

    @Override
    public int getImageSizeForType(int fullSize,
                                   ImageType imageType) {
        if (imageType == null) {
            // A null type and SQUARE both give half the full size.
            return fullSize / 2;
        }
        switch (imageType) {
            case HORIZONTAL:
                return getHorizontalImageSize(fullSize);
            case VERTICAL:
                // Integer division runs first: 1001 becomes 500, then times 5/3 gives 833.
                return (int) (fullSize / 2 * 1.6666666666666667);
            default:
                return fullSize / 2;
        }
    }

    @Override
    public int getTwoThirdsSize(int fullSize) {
        // Halving is done in float here: 1001 gives 500.5 times 5/3, which is 834.
        return (int) (fullSize / 2f * 1.6666666666666667);
    }

    @Override
    public int getThirdSize(int fullSize) {
        return (int) (fullSize / 3f);
    }

    @Override
    public int calculateScaledHeight(int desiredWidth, int originalWidth, int originalHeight) {
        if (originalWidth == 0) {
            // A zero width would divide by zero, so a fixed height of 200 is returned instead.
            return 200;
        }
        // For example, a 600x400 image at width 300 gives 300 * 0.6667, which is 200.
        int height = (int) (desiredWidth * (originalHeight / (float) originalWidth));
        Timber.d("imageWidth = %s, imageHeight = %s, screenWidth = %s, resultImageHeight = %s", originalWidth, originalHeight, desiredWidth, height);
        return height;
    }
}
