package app.di;

import app.request.q_2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager that hands out GlideRequestBuilder instances and applies GlideRequestOptions.
 */
public class GlideRequestManager extends RequestManager {
  public GlideRequestManager(
      Glide glide, a3.l_2 lifecycle, q_2 treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  protected void A(RequestOptions options) {
    // Options that are not already GlideRequestOptions are copied into a new instance, so this
    // method always hands the superclass GlideRequestOptions.
    super.A(options instanceof GlideRequestOptions ? options : new GlideRequestOptions().a(options));
  }

  @Override
  public <ResourceType> GlideRequestBuilder<ResourceType> d(Class<ResourceType> resourceClass) {
    // This builds the subclass instead of deferring to super. The casts in f(), k() and the load
    // overloads succeed only when the builder is of this type.
    return new GlideRequestBuilder<>(c, this, resourceClass, d);
  }

  @Override
  public GlideRequestBuilder<Bitmap> f() {
    return (GlideRequestBuilder<Bitmap>) super.f();
  }

  @Override
  public GlideRequestBuilder<Drawable> k() {
    return (GlideRequestBuilder<Drawable>) super.k();
  }

  /**
   * The parameter named resourceId is a Drawable here.
   */
  @Override
  public GlideRequestBuilder<Drawable> s(Drawable resourceId) {
    return (GlideRequestBuilder<Drawable>) super.s(resourceId);
  }

  @Override
  public GlideRequestBuilder<Drawable> t(Integer resourceId) {
    return (GlideRequestBuilder<Drawable>) super.t(resourceId);
  }

  @Override
  public GlideRequestBuilder<Drawable> u(Object model) {
    return (GlideRequestBuilder<Drawable>) super.u(model);
  }

  @Override
  public GlideRequestBuilder<Drawable> v(String url) {
    return (GlideRequestBuilder<Drawable>) super.v(url);
  }
}
