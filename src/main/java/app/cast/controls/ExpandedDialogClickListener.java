/*
 * Dialog button handler that opens Wi-Fi settings through AppHelpers.openWifiSettings for the
 * MusicExpanded screen given at construction, whichever button was pressed. It throws
 * NullPointerException if that screen is null.
 */
package app.cast.controls;

import android.content.DialogInterface;

import app.util2.AppHelpers;

import kotlin.jvm.internal.Intrinsics;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicExpanded;

/** @noinspection ALL*/
public final class ExpandedDialogClickListener implements DialogInterface.OnClickListener {
    public final MusicExpanded expanded;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        MusicExpanded expanded = this.expanded;
        Intrinsics.checkNotNullParameter(expanded, "this$0");
        AppHelpers.openWifiSettings(expanded);
    }

    public ExpandedDialogClickListener(MusicExpanded musicExpanded) {
        super();
        expanded = musicExpanded;
    }
}
