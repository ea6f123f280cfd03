/*
 * Glide request listener that takes no action; both callbacks return false, so Glide still shows
 * the error drawable on failure and sets the loaded image on success.
 */
package app.media.ui;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class NullRequestListener implements RequestListener {
    @Override
    public boolean onLoadFailed(GlideException e2, Object model, Target target, boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        // The cast has no further use, but it throws ClassCastException if the resource is not a
        // Drawable.
        Drawable drawable = (Drawable) resource;
        return false;
    }
}
