/*
 * Glide Transformation that returns each resource unchanged, shared through a single IDENTITY
 * instance.
 */
package graphics.decode;

import android.content.Context;

import com.bumptech.glide.load.Transformation;

import com.bumptech.glide.load.engine.Resource;

import java.security.MessageDigest;

public final class IdentityTransform implements Transformation {
    public static final IdentityTransform IDENTITY = new IdentityTransform();

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
    }

    @Override
    public final Resource transform(Context context, Resource resource, int width, int height) {
        // width and height are ignored.
        return resource;
    }
}
