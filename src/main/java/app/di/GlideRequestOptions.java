package app.di;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request options whose chained methods return this type.
 */
public final class GlideRequestOptions extends RequestOptions {
  /**
   * Each override only narrows the return type so that chained calls keep GlideRequestOptions. The
   * behavior stays in RequestOptions.
   */
  @Override
  public GlideRequestOptions Q() {
    return (GlideRequestOptions) super.Q();
  }

  @Override
  public GlideRequestOptions R() {
    return (GlideRequestOptions) super.R();
  }

  @Override
  public GlideRequestOptions S() {
    return (GlideRequestOptions) super.S();
  }

  @Override
  public GlideRequestOptions T() {
    return (GlideRequestOptions) super.T();
  }

  @Override
  public GlideRequestOptions X(int width, int height) {
    return (GlideRequestOptions) super.X(width, height);
  }

  @Override
  public GlideRequestOptions Y(int resourceId) {
    return (GlideRequestOptions) super.Y(resourceId);
  }

  @Override
  public GlideRequestOptions a0(Priority priority) {
    return (GlideRequestOptions) super.a0(priority);
  }

  /**
   * The type parameter Y is separate from the method named Y.
   */
  @Override
  public <Y> GlideRequestOptions e0(o2.c_2<Y> option, Y value) {
    return (GlideRequestOptions) super.e0(option, value);
  }

  @Override
  public GlideRequestOptions g0(o2.b_2 key) {
    return (GlideRequestOptions) super.g0(key);
  }

  @Override
  public GlideRequestOptions h0(float value) {
    return (GlideRequestOptions) super.h0(value);
  }

  @Override
  public GlideRequestOptions i0(boolean value) {
    return (GlideRequestOptions) super.i0(value);
  }

  @Override
  public GlideRequestOptions l0(o2.g_2<Bitmap> transformation) {
    return (GlideRequestOptions) super.l0(transformation);
  }

  @Override
  public GlideRequestOptions n0(boolean value) {
    return (GlideRequestOptions) super.n0(value);
  }

  /**
   * This merges another options object into this one. GlideRequestManager.A uses it to wrap plain
   * RequestOptions into this type.
   */
  @Override
  public GlideRequestOptions a(BaseRequestOptions<?> options) {
    return (GlideRequestOptions) super.a(options);
  }

  @Override
  public GlideRequestOptions b() {
    return (GlideRequestOptions) super.b();
  }

  @Override
  public GlideRequestOptions d() {
    return (GlideRequestOptions) super.d();
  }

  /**
   * The cast holds only if the superclass copy keeps the runtime class, as Object.clone does.
   */
  @Override
  public GlideRequestOptions clone() {
    return (GlideRequestOptions) super.clone();
  }

  @Override
  public GlideRequestOptions g(Class<?> resourceClass) {
    return (GlideRequestOptions) super.g(resourceClass);
  }

  @Override
  public GlideRequestOptions h(DiskCacheStrategy diskCacheStrategy) {
    return (GlideRequestOptions) super.h(diskCacheStrategy);
  }

  @Override
  public GlideRequestOptions i(DownsampleStrategy strategy) {
    return (GlideRequestOptions) super.i(strategy);
  }
}
