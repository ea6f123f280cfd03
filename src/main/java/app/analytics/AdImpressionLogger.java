package app.analytics;

import android.content.Context;
import android.util.Log;

/**
 * Records that an ad was shown, by event name, in the app's log.
 */
public final class AdImpressionLogger {
    public static final String TAG = "AdImpression";

    public static void log(Context context, String event) {
        Log.i(TAG, event + " in " + context.getClass().getSimpleName());
    }
}
