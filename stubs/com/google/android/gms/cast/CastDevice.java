// Stand-in for the Cast SDK (the TV): com.google.android.gms.cast.CastDevice.
// The TV a session is connected to; the route the stand-in publishes carries it in its extras.
package com.google.android.gms.cast;

import android.os.Bundle;

public class CastDevice {
    private static final String EXTRA_CAST_DEVICE = "com.google.android.gms.cast.EXTRA_CAST_DEVICE";

    private final String deviceId;
    private final String friendlyName;

    private CastDevice(String deviceId, String friendlyName) {
        this.deviceId = deviceId;
        this.friendlyName = friendlyName;
    }

    /** The device a MediaRouter route's extras name, or null for a route that is no Cast device. */
    public static CastDevice getFromBundle(Bundle extras) {
        Bundle device = extras == null ? null : extras.getBundle(EXTRA_CAST_DEVICE);
        if (device == null) {
            return null;
        }
        return new CastDevice(device.getString("deviceId"), device.getString("friendlyName"));
    }

    /** Writes this device into a route's extras, where getFromBundle finds it. */
    public void putInBundle(Bundle extras) {
        Bundle device = new Bundle();
        device.putString("deviceId", deviceId);
        device.putString("friendlyName", friendlyName);
        extras.putBundle(EXTRA_CAST_DEVICE, device);
    }

    /** A device found on the network under an id and the name its owner gave it. */
    public static CastDevice create(String deviceId, String friendlyName) {
        return new CastDevice(deviceId, friendlyName);
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getFriendlyName() {
        return friendlyName;
    }

    @Override
    public String toString() {
        return "\"" + friendlyName + "\" (" + deviceId + ")";
    }
}
