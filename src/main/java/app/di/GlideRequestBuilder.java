/*
 * Narrows the return type of Glide's chained request-building methods to this subclass, so a chain
 * started from GlideRequestManager keeps its type after each call. Every override passes its
 * arguments to the superclass unchanged and casts the result, and none adds state or behavior. The
 * cast relies on the superclass returning this object or a copy of the same runtime class;
 * otherwise it throws ClassCastException at runtime.
 */
package app.di;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.Option;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestListener;

/**
 * Request builder whose chained methods return this type.
 *
 * @param <TranscodeType> the type of the resource after transcoding.
 */
public class GlideRequestBuilder<TranscodeType>
    extends RequestBuilder<TranscodeType> {
  /**
   * This constructor is package-private. GlideRequestManager.as creates instances and passes its
   * own fields glide and context.
   */
  GlideRequestBuilder(Glide glide, RequestManager requestManager,
      Class<TranscodeType> transcodeClass, Context context) {
    // Adds no fields, so an instance carries only the state the superclass keeps.
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> addListener(RequestListener<TranscodeType> listener) {
    // The cast is to the raw type, so the conversion back to GlideRequestBuilder<TranscodeType> is
    // unchecked. The listener's type parameter is TranscodeType, so it receives results of the
    // same type the builder produces.
    return (GlideRequestBuilder) super.addListener(listener);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> apply(BaseRequestOptions<?> options) {
    // The wildcard accepts any options subtype, including GlideRequestOptions and plain
    // RequestOptions, and their settings are merged into this builder's.
    return (GlideRequestBuilder) super.apply(options);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> centerCrop() {
    return (GlideRequestBuilder) super.centerCrop();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> circleCrop() {
    return (GlideRequestBuilder) super.circleCrop();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> clone() {
    // The cast needs the copy to share this runtime class, which holds when the copy comes from
    // Object.clone.
    return (GlideRequestBuilder) super.clone();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> decode(Class<?> resourceClass) {
    return (GlideRequestBuilder) super.decode(resourceClass);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> diskCacheStrategy(DiskCacheStrategy diskCacheStrategy) {
    return (GlideRequestBuilder) super.diskCacheStrategy(diskCacheStrategy);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> downsample(DownsampleStrategy strategy) {
    return (GlideRequestBuilder) super.downsample(strategy);
  }

  /**
   * Like addListener, this takes a RequestListener of the same type. Both keep the chain typed
   * as this builder.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> listener(RequestListener<TranscodeType> listener) {
    return (GlideRequestBuilder) super.listener(listener);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(Drawable drawable) {
    return (GlideRequestBuilder) super.load(drawable);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(Integer resourceId) {
    return (GlideRequestBuilder) super.load(resourceId);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(Object model) {
    // Each load overload calls the superclass overload with the same parameter type, so the
    // overload is picked at compile time from the argument's static type. For example, a String
    // held in an Object variable goes through load(Object), not load(String).
    return (GlideRequestBuilder) super.load(model);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> load(String url) {
    return (GlideRequestBuilder) super.load(url);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalCenterCrop() {
    return (GlideRequestBuilder) super.optionalCenterCrop();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalCenterInside() {
    return (GlideRequestBuilder) super.optionalCenterInside();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalCircleCrop() {
    return (GlideRequestBuilder) super.optionalCircleCrop();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> optionalFitCenter() {
    return (GlideRequestBuilder) super.optionalFitCenter();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> override(int width, int height) {
    // Passes width and height through unchanged; no range check is made here.
    return (GlideRequestBuilder) super.override(width, height);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> placeholder(int resourceId) {
    return (GlideRequestBuilder) super.placeholder(resourceId);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> priority(Priority priority) {
    return (GlideRequestBuilder) super.priority(priority);
  }

  /**
   * The type parameter Y is the type of the option's value.
   */
  @Override
  public <Y> GlideRequestBuilder<TranscodeType> set(Option<Y> option, Y value) {
    // Y ties the option to its value at compile time, so set(option, value) only compiles when the
    // value fits the option's type.
    return (GlideRequestBuilder) super.set(option, value);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> signature(Key key) {
    return (GlideRequestBuilder) super.signature(key);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> sizeMultiplier(float value) {
    return (GlideRequestBuilder) super.sizeMultiplier(value);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> skipMemoryCache(boolean value) {
    return (GlideRequestBuilder) super.skipMemoryCache(value);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> transform(Transformation<Bitmap> transformation) {
    // Accepts only a Bitmap transformation, matching the superclass signature it overrides.
    return (GlideRequestBuilder) super.transform(transformation);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> useAnimationPool(boolean value) {
    return (GlideRequestBuilder) super.useAnimationPool(value);
  }
}
