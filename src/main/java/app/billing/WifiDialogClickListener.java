package app.billing;

import android.app.Dialog;
import android.net.wifi.WifiManager;
import android.view.View;

/**
 * The On button of Home's Wi-Fi dialog below API 29, where an app may still switch Wi-Fi on
 * itself: it turns Wi-Fi on through the fragment's WifiManager and closes the dialog.
 */
public final class WifiDialogClickListener implements View.OnClickListener {
    public final MainFragment fragment;
    public final Dialog dialog;

    public WifiDialogClickListener(MainFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        WifiManager wifiManager = this.fragment.wifiManager;
        if (wifiManager != null) {
            wifiManager.setWifiEnabled(true);
        }
        this.dialog.dismiss();
    }
}
