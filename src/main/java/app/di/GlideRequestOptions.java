/*
 * Narrows the return type of Glide's chained option methods to this final subclass so option
 * chains stay typed. Each override passes its arguments to the superclass unchanged and casts the
 * result, adding no fields of its own. GlideRequestManager converts any plain options it is given
 * into this type through apply.
 */
package app.di;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose chained methods return this type.
 */
public final class GlideRequestOptions extends RequestOptions {
  @Override
  public GlideRequestOptions optionalCenterCrop() {
    // The cast succeeds only while the superclass returns this object or a same-class copy;
    // otherwise it throws ClassCastException at runtime.
    return (GlideRequestOptions) super.optionalCenterCrop();
  }

  @Override
  public GlideRequestOptions optionalCenterInside() {
    return (GlideRequestOptions) super.optionalCenterInside();
  }

  @Override
  public GlideRequestOptions optionalCircleCrop() {
    return (GlideRequestOptions) super.optionalCircleCrop();
  }

  @Override
  public GlideRequestOptions optionalFitCenter() {
    return (GlideRequestOptions) super.optionalFitCenter();
  }

  @Override
  public GlideRequestOptions override(int width, int height) {
    // Width and height go to the superclass unchanged, with no checks here.
    return (GlideRequestOptions) super.override(width, height);
  }

  @Override
  public GlideRequestOptions placeholder(int resourceId) {
    return (GlideRequestOptions) super.placeholder(resourceId);
  }

  @Override
  public GlideRequestOptions priority(Priority priority) {
    return (GlideRequestOptions) super.priority(priority);
  }

  /**
   * The type parameter Y is the type of the option's value.
   */
  @Override
  public <Y> GlideRequestOptions set(Option<Y> option, Y value) {
    // Y binds the option and its value at compile time, so a value of another type fails to
    // compile.
    return (GlideRequestOptions) super.set(option, value);
  }

  @Override
  public GlideRequestOptions signature(Key key) {
    return (GlideRequestOptions) super.signature(key);
  }

  @Override
  public GlideRequestOptions sizeMultiplier(float value) {
    return (GlideRequestOptions) super.sizeMultiplier(value);
  }

  @Override
  public GlideRequestOptions skipMemoryCache(boolean value) {
    return (GlideRequestOptions) super.skipMemoryCache(value);
  }

  @Override
  public GlideRequestOptions transform(Transformation<Bitmap> transformation) {
    // Only Bitmap transformations are accepted, as in the overridden superclass method.
    return (GlideRequestOptions) super.transform(transformation);
  }

  @Override
  public GlideRequestOptions useAnimationPool(boolean value) {
    return (GlideRequestOptions) super.useAnimationPool(value);
  }

  /**
   * This merges another options object into this one. GlideRequestManager.setRequestOptions uses it
   * to wrap plain RequestOptions into this type.
   */
  @Override
  public GlideRequestOptions apply(BaseRequestOptions<?> options) {
    return (GlideRequestOptions) super.apply(options);
  }

  @Override
  public GlideRequestOptions autoClone() {
    // As with every override here, only the declared return type changes; the behavior is the
    // superclass's.
    return (GlideRequestOptions) super.autoClone();
  }

  @Override
  public GlideRequestOptions circleCrop() {
    return (GlideRequestOptions) super.circleCrop();
  }

  @Override
  public GlideRequestOptions clone() {
    // The copy keeps this runtime class when it comes from Object.clone, which is what the cast
    // depends on.
    return (GlideRequestOptions) super.clone();
  }

  @Override
  public GlideRequestOptions decode(Class<?> resourceClass) {
    return (GlideRequestOptions) super.decode(resourceClass);
  }

  @Override
  public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
    return (GlideRequestOptions) super.diskCacheStrategy(diskCacheStrategy);
  }

  @Override
  public GlideRequestOptions downsample(DownsampleStrategy strategy) {
    return (GlideRequestOptions) super.downsample(strategy);
  }
}
