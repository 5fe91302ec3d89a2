// A small stand-in for PhotoView (com.github.chrisbanes:PhotoView), which Maven Central does not
// serve. Only the members the app calls.
package com.github.chrisbanes.photoview;

/**
 * Told of each pinch step, with the step's scale factor and its focus point.
 */
public interface OnScaleChangedListener {
    void onScaleChange(float scaleFactor, float focusX, float focusY);
}
