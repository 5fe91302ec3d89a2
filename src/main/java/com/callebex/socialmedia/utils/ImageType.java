/*
 * Orientation classes an image falls into, used to pick its display size.
 */
package com.callebex.socialmedia.utils;

public enum ImageType {
    HORIZONTAL,
    VERTICAL,
    SQUARE
}
