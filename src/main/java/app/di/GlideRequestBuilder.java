package app.di;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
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
   * This constructor is package-private. GlideRequestManager.d creates instances and passes its
   * own fields c and d.
   */
  GlideRequestBuilder(Glide glide, RequestManager requestManager,
      Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  /**
   * Casts to the raw GlideRequestBuilder type check only the class at runtime. TranscodeType is
   * unchecked, so a mismatch would surface later, where the caller uses the resource.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> o0(RequestListener<TranscodeType> listener) {
    return (GlideRequestBuilder) super.o0(listener);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> a(BaseRequestOptions<?> options) {
    return (GlideRequestBuilder) super.a(options);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> c() {
    return (GlideRequestBuilder) super.c();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> d() {
    return (GlideRequestBuilder) super.d();
  }

  /**
   * The cast holds only if the superclass copy keeps the runtime class. Otherwise it throws
   * ClassCastException here.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> clone() {
    return (GlideRequestBuilder) super.clone();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> g(Class<?> resourceClass) {
    return (GlideRequestBuilder) super.g(resourceClass);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> h(DiskCacheStrategy diskCacheStrategy) {
    return (GlideRequestBuilder) super.h(diskCacheStrategy);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> i(DownsampleStrategy strategy) {
    return (GlideRequestBuilder) super.i(strategy);
  }

  /**
   * Like o0, this takes a RequestListener of the same type. Both keep the chain typed as this
   * builder.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> C0(RequestListener<TranscodeType> listener) {
    return (GlideRequestBuilder) super.C0(listener);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> D0(Drawable drawable) {
    return (GlideRequestBuilder) super.D0(drawable);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> E0(Integer resourceId) {
    return (GlideRequestBuilder) super.E0(resourceId);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> F0(Object model) {
    return (GlideRequestBuilder) super.F0(model);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> G0(String url) {
    return (GlideRequestBuilder) super.G0(url);
  }

  /**
   * The option-style overrides from here on mirror GlideRequestOptions, so chaining options
   * directly on a builder also keeps this type.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> Q() {
    return (GlideRequestBuilder) super.Q();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> R() {
    return (GlideRequestBuilder) super.R();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> S() {
    return (GlideRequestBuilder) super.S();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> T() {
    return (GlideRequestBuilder) super.T();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> X(int width, int height) {
    return (GlideRequestBuilder) super.X(width, height);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> Y(int resourceId) {
    return (GlideRequestBuilder) super.Y(resourceId);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> a0(Priority priority) {
    return (GlideRequestBuilder) super.a0(priority);
  }

  /**
   * The type parameter Y is separate from the method named Y.
   */
  @Override
  public <Y> GlideRequestBuilder<TranscodeType> e0(o2.c_2<Y> option, Y value) {
    return (GlideRequestBuilder) super.e0(option, value);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> g0(o2.b_2 key) {
    return (GlideRequestBuilder) super.g0(key);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> h0(float value) {
    return (GlideRequestBuilder) super.h0(value);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> i0(boolean value) {
    return (GlideRequestBuilder) super.i0(value);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> l0(o2.g_2<Bitmap> transformation) {
    return (GlideRequestBuilder) super.l0(transformation);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> n0(boolean value) {
    return (GlideRequestBuilder) super.n0(value);
  }
}
