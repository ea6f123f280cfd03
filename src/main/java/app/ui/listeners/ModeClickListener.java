/*
 * Opens a system settings screen when a dialog button is clicked. Mode 0 hands a VideoActivity to
 * AppHelpers.openWifiSettings. Every other mode opens this app's details page in the system
 * settings from a CastingFragment, building a package URI from the host activity's package name
 * and starting it for a result.
 */
package app.ui.listeners;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.ComponentActivity;

import albumui.CastingFragment;

import kotlin.jvm.internal.Intrinsics;

import app.util2.AppHelpers;

import welterio.VideoActivity;

/**
 * Dialog click listener whose action is chosen by {@code mode}.
 */
public final class ModeClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the Wi-Fi action with a VideoActivity target; any other value treats target as a
     * CastingFragment.
     */
    public final int mode;
    /**
     * Cast according to mode on each click, so a target of the wrong type throws
     * ClassCastException.
     */
    public final Object target;

    public ModeClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                VideoActivity activity = (VideoActivity) target;
                int f = VideoActivity.NO_FLAGS;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                AppHelpers.openWifiSettings(activity);
                break;
            }
            default: {
                CastingFragment fragment = (CastingFragment) target;
                int defaultFlag = CastingFragment.defaultFlag;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Activity hostActivity = fragment.getActivity();
                String packageName = hostActivity != null ? hostActivity.getPackageName() : null;
                // If the fragment has no activity, requireActivity throws IllegalStateException,
                // so the intent is only built for an attached fragment.
                String pkg = packageName == null ? fragment.requireActivity().getPackageName() : packageName;
                intent.setData(Uri.fromParts("package", pkg, null));
                ComponentActivity componentActivity = fragment.getActivity();
                // A detached fragment returns here without starting anything.
                if (componentActivity == null) {
                    ComponentActivity it = fragment.getActivity();
                    if (it == null) {
                        return;
                    }
                    componentActivity = it;
                }
                // Request code 200 lets the host activity tell this return from settings apart in
                // its result callback.
                componentActivity.startActivityForResult(intent, 200);
                break;
            }
        }
    }
}
