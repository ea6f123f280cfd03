/*
 * Thin static wrappers, each passing its argument to one platform call and returning the result
 * unchanged; the class keeps no state.
 */
package android.support.v4.media;

import android.app.NotificationManager;
import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.media.MediaDescription;
import android.net.Uri;
import android.os.Debug;
import android.os.UserManager;
import android.text.StaticLayout;
import android.text.TextDirectionHeuristic;
import android.util.ArraySet;

import com.google.android.gms.cast.CastRemoteDisplayLocalService;

public abstract class c_2 {
    /**
     * Context.getColor resolves the color against the context's current theme and throws
     * Resources.NotFoundException for an unknown id.
     */
    public static int a(int colorRes, Context context) {
        return context.getColor(colorRes);
    }

    public static int b(Context context) {
        // Returns PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1) for the calling
        // context rather than a boolean.
        return context.checkSelfPermission("android.permission.UPDATE_DEVICE_STATS");
    }

    public static ArraySet i() {
        return new ArraySet();
    }

    public static Object n(Context context) {
        return context.getSystemService(UserManager.class);
    }

    public static Object o(CastRemoteDisplayLocalService castRemoteDisplayLocalService) {
        return castRemoteDisplayLocalService.getSystemService(NotificationManager.class);
    }

    public static String p(Debug.MemoryInfo memoryInfo) {
        // The statistic comes back as a string, not a number, so callers must parse it.
        return memoryInfo.getMemoryStat("summary.graphics");
    }

    public static void q(MediaDescription.Builder builder, Uri uri) {
        builder.setMediaUri(uri);
    }

    public static void t(StaticLayout.Builder builder, TextDirectionHeuristic textDirectionHeuristic) {
        builder.setTextDirection(textDirectionHeuristic);
    }

    // 2 selects the output devices
    public static AudioDeviceInfo[] y(AudioManager audioManager) {
        return audioManager.getDevices(2);
    }
}
