/*
 * Runs one of four actions on the host CastingFragment for a click, chosen by the action code
 * fixed at construction. Codes 0, 1 and 2 first store that code under the "onclicked" int
 * preference when the host has prefs. Codes 0 and 2 then ask the host for a permission check, and
 * code 1 opens the host's media picker. Any other code opens the system document picker for
 * images, video and audio.
 */
package app.casting;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import app.prefs.SubscriptionPrefs;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final CastingFragment host;

    @Override
    public void onClick(View v) {
        switch (action) {
            case 0: {
                int requestNone = CastingFragment.REQUEST_NONE;
                SubscriptionPrefs indexPref = host.prefs;
                if (indexPref != null) {
                    indexPref.setIntPref("onclicked", 0);
                }
                // Codes 0 and 1 clear the host's permissionFlag before going on; code 2 leaves it
                // unchanged.
                host.permissionFlag = false;
                // On API 22 and below no check is made, so code 0 ends after the preference write
                // and flag reset.
                if (Build.VERSION.SDK_INT > 22) {
                    // The callback gets 1 here and 0 for code 2, so it can tell which button
                    // asked.
                    host.checkPermissionGranted(new PermissionGrantCallback(host, 1));
                }
                break;
            }
            case 1: {
                int requestNone = CastingFragment.REQUEST_NONE;
                SubscriptionPrefs p = host.prefs;
                if (p != null) {
                    p.setIntPref("onclicked", 1);
                }
                host.permissionFlag = false;
                host.startMediaPicker();
                break;
            }
            case 2: {
                int requestNone = CastingFragment.REQUEST_NONE;
                final SubscriptionPrefs ip = host.prefs;
                if (ip != null) {
                    ip.setIntPref("onclicked", 2);
                }

                if (Build.VERSION.SDK_INT > 22) {
                    host.checkPermissionGranted(new PermissionGrantCallback(host, 0));
                }
                break;
            }
            // Any code other than 0, 1 or 2 lands here, for example 3.
            default: {
                int requestNone = CastingFragment.REQUEST_NONE;
                Intent fileIntent = new Intent("android.intent.action.OPEN_DOCUMENT");
                fileIntent.addCategory("android.intent.category.OPENABLE");
                fileIntent.setType("*/*");
                fileIntent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/png", "image/jpg", "image/jpeg", "image/gif", "image/webp", "video/*", "audio/*"});
                fileIntent.setFlags(67108864 | 536870912);
                host.startActivityForResult(fileIntent, 12);
            }
        }
    }

    public ActionClickListener(CastingFragment host, int action) {
        this.action = action;
        this.host = host;
    }

}
