/*
 * Contract for deriving display sizes from a full size, by orientation or by fraction, and for
 * scaling a height to a target width.
 */
package com.callebex.socialmedia.utils;

public interface ImageSizer {
    int getHorizontalImageSize(int fullSize);

    int getVerticalImageSize(int fullSize);

    int getImageSizeForType(int fullSize, ImageType imageType);

    int getTwoThirdsSize(int fullSize);

    int getThirdSize(int fullSize);

    int calculateScaledHeight(int desiredWidth, int originalWidth, int originalHeight);
}
