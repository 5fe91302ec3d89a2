// A small stand-in for PhotoView (com.github.chrisbanes:PhotoView), which Maven Central does not
// serve. Only the members the app calls: the scale, its bounds and the scale listener.
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.widget.ImageView;

/**
 * Keeps the zoom of one ImageView between the minimum and maximum scale and shows it through the
 * view's image matrix.
 */
public class PhotoViewAttacher {
    private static final float DEFAULT_MAX_SCALE = 3.0f;
    private static final float DEFAULT_MIN_SCALE = 1.0f;

    private final ImageView imageView;
    private float minScale = DEFAULT_MIN_SCALE;
    private float maxScale = DEFAULT_MAX_SCALE;
    private float scale = DEFAULT_MIN_SCALE;
    private OnScaleChangedListener onScaleChangeListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
    }

    public float getMinimumScale() {
        return minScale;
    }

    public float getMaximumScale() {
        return maxScale;
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        if (scale < minScale || scale > maxScale) {
            throw new IllegalArgumentException("Scale must be within the range of minScale and maxScale");
        }
        this.scale = scale;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale, imageView.getWidth() / 2f, imageView.getHeight() / 2f);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setImageMatrix(matrix);
    }

    public void setOnScaleChangeListener(OnScaleChangedListener listener) {
        this.onScaleChangeListener = listener;
    }

    /**
     * One pinch step: the scale grows by scaleFactor as far as the maximum allows, then the
     * listener hears of it.
     */
    void onScale(float scaleFactor, float focusX, float focusY) {
        if (scale < maxScale || scaleFactor < 1f) {
            setScale(Math.max(minScale, Math.min(maxScale, scale * scaleFactor)));
            if (onScaleChangeListener != null) {
                onScaleChangeListener.onScaleChange(scaleFactor, focusX, focusY);
            }
        }
    }
}
