package graphics.decode;

import com.bumptech.glide.h_2;

import transforms.ResourceTransform;

import resources.ResourceHolder;

import java.security.MessageDigest;

/**
 * This transform returns the resource unchanged for any size.
 */
public final class IdentityTransform implements ResourceTransform {
    public static final IdentityTransform IDENTITY = new IdentityTransform();

    /**
     * It adds nothing to the digest, so every instance yields the same key.
     */
    @Override
    public final void updateDigest(MessageDigest messageDigest) {
    }

    @Override
    public final ResourceHolder transform(h_2 context, ResourceHolder resource, int width, int height) {
        return resource;
    }
}
