// Stand-in for the Cast SDK (the TV): com.google.android.gms.cast.CastMediaControlIntent.
// Builds the MediaRouter control category under which a TV that runs a receiver app is offered.
package com.google.android.gms.cast;

public final class CastMediaControlIntent {
    /** The default media receiver, the app a TV runs to play what a sender loads. */
    public static final String DEFAULT_MEDIA_RECEIVER_APPLICATION_ID = "CC1AD845";

    private static final String CATEGORY_CAST = "com.google.android.gms.cast.CATEGORY_CAST";

    private CastMediaControlIntent() {
    }

    /** The control category of routes that can run the given receiver app. */
    public static String categoryForCast(String applicationId) {
        if (applicationId == null) {
            throw new IllegalArgumentException("applicationId cannot be null");
        }
        return CATEGORY_CAST + "/" + applicationId;
    }
}
