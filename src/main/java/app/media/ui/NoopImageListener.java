/*
 * Glide request listener that observes image loads without changing them.
 */
package app.media.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class NoopImageListener implements RequestListener {
  @Override public boolean onLoadFailed(
    GlideException result,
    Object loadTarget,
    Target myTarget,
    boolean alwaysFalse
  ) {
    // Returning false leaves Glide to handle the failure itself, such as showing any error
    // placeholder on the target.
    return false;
  }

  @Override public boolean onResourceReady(
    Object resource,
    Object loadModel,
    Target targetHolder,
    DataSource dataSource,
    boolean alwaysFalse
  ) {
    Drawable drawable = (Drawable) resource;
    // Returning false lets Glide put the drawable into the target as usual.
    return false;
  }
}
