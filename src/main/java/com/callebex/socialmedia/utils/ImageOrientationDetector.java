/*
 * Classifies an image as horizontal, vertical or square from its pixel dimensions, through one
 * shared instance. Each check divides one side by the other and compares the ratio to 5:3, logging
 * the ratio. An image below that ratio both ways counts as square.
 */
package com.callebex.socialmedia.utils;

import timber.log.Timber;

public final class ImageOrientationDetector {
    public static final ImageOrientationDetector INSTANCE = new ImageOrientationDetector();

    private ImageOrientationDetector() {
    }

    public ImageType detectImageType(int width, int height) {
        // Horizontal is tested first, so it wins. For example, 1200x600 gives 2.0, so HORIZONTAL.
        // 800x600 gives 1.33 one way and 0.75 the other, so SQUARE. A zero height makes the ratio
        // infinite, so HORIZONTAL.
        return isHorizontal(width, height) ? ImageType.HORIZONTAL : isVertical(width, height) ? ImageType.VERTICAL : ImageType.SQUARE;
    }

    public boolean isHorizontal(int width, int height) {
        float proportion = width / (float) height;
        Timber.d("Horizontal Proportion: " + proportion);
        return proportion >= 1.6666666666666667;
    }

    public boolean isVertical(int width, int height) {
        float proportion = height / (float) width;
        Timber.d("Vertical Proportion: " + proportion);
        return proportion >= 1.6666666666666667;
    }
}
