package helpers;

import android.content.Context;
import android.net.wifi.WifiManager;

/**
 * Keeps the Wi-Fi radio awake while the app casts: the TV fetches the phone's files over Wi-Fi,
 * so the main screen and the session service hold this lock from their start to their end. One
 * lock is shared by all callers.
 */
public final class ServiceHelper {
    private static WifiManager.WifiLock wifiLock;

    private ServiceHelper() {
    }

    /**
     * Takes the lock unless it is already held. With referenceCounted false one stop() releases it
     * however many starts came before.
     */
    public static synchronized void start(Context context, boolean referenceCounted) {
        if (wifiLock == null) {
            WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifiManager == null) {
                return;
            }
            wifiLock = wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL_HIGH_PERF, "cast:ServiceHelper");
            wifiLock.setReferenceCounted(referenceCounted);
        }
        wifiLock.acquire();
    }

    /** Releases the lock once; does nothing when it is not held. */
    public static synchronized void stop() {
        if (wifiLock != null && wifiLock.isHeld()) {
            wifiLock.release();
        }
    }
}
