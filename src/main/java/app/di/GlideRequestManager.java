/*
 * Makes Glide hand out GlideRequestBuilder and keep GlideRequestOptions instead of the base types,
 * so calling code gets the narrowed chain types. The as method builds the subclass itself. The
 * typed asBitmap, asDrawable and load overrides only cast what the superclass returns.
 */
package app.di;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestOptions;

/**
 * Request manager that hands out GlideRequestBuilder instances and applies GlideRequestOptions.
 */
public class GlideRequestManager extends RequestManager {
  /**
   * Adds no state; all differences from RequestManager come from the overrides below.
   */
  public GlideRequestManager(
      Glide glide, Lifecycle lifecycle, RequestManagerTreeNode treeNode, Context context) {
    super(glide, lifecycle, treeNode, context);
  }

  @Override
  protected void setRequestOptions(RequestOptions options) {
    // Options already of the subclass pass through as they are. Any other RequestOptions is copied
    // into a fresh GlideRequestOptions through apply, and in that case the caller's object itself
    // is not stored. For example, a plain options object with centerCrop set arrives as a
    // GlideRequestOptions with centerCrop set.
    super.setRequestOptions(options instanceof GlideRequestOptions ? options : new GlideRequestOptions().apply(options));
  }

  @Override
  public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
    // This builds the subclass instead of deferring to super. The casts in asBitmap(),
    // asDrawable() and the load overloads succeed only when the builder is of this type.
    return new GlideRequestBuilder<>(glide, this, resourceClass, context);
  }

  @Override
  public GlideRequestBuilder<Bitmap> asBitmap() {
    return (GlideRequestBuilder<Bitmap>) super.asBitmap();
  }

  @Override
  public GlideRequestBuilder<Drawable> asDrawable() {
    return (GlideRequestBuilder<Drawable>) super.asDrawable();
  }

  @Override
  public GlideRequestBuilder<Drawable> load(Drawable resourceId) {
    return (GlideRequestBuilder<Drawable>) super.load(resourceId);
  }

  @Override
  public GlideRequestBuilder<Drawable> load(Integer resourceId) {
    return (GlideRequestBuilder<Drawable>) super.load(resourceId);
  }

  @Override
  public GlideRequestBuilder<Drawable> load(Object model) {
    return (GlideRequestBuilder<Drawable>) super.load(model);
  }

  @Override
  public GlideRequestBuilder<Drawable> load(String url) {
    return (GlideRequestBuilder<Drawable>) super.load(url);
  }
}
