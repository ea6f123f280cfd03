/*
 * Click listener with two uses, chosen by kind: 0 opens an artist's folder through the artist
 * adapter's listener, and any other kind opens the system Wi-Fi settings panel and then dismisses
 * a dialog. The subject and owner fields are cast per kind, so callers pass a Track and an
 * ArtistAdapter for kind 0, and a Context and a Dialog otherwise.
 */
package app.media.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.media.Track;
import kotlin.jvm.internal.Intrinsics;

public final class ArtistOrWifiClickListener implements View.OnClickListener {
    public final int kind;
    public final Object subject;
    public final Object owner;

    public ArtistOrWifiClickListener(Object subject, Object owner, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                Track musicArtist = (Track) this.subject;
                ArtistAdapter artistAdapter = (ArtistAdapter) this.owner;
                Intrinsics.checkNotNullParameter(musicArtist, "$musicArtist");
                Intrinsics.checkNotNullParameter(artistAdapter, "this$0");
                // A track with no album id is ignored, because openFolder takes a primitive long.
                Long albumId = musicArtist.albumId;
                if (albumId != null) {
                    artistAdapter.listener.openFolder(musicArtist.path, musicArtist.folderName, albumId.longValue());
                }
                return;
            default:
                Context context = (Context) this.subject;
                Dialog dialog = (Dialog) this.owner;
                Intrinsics.checkNotNullParameter(context, "$this_openWiFiSettings");
                Intent intent = new Intent("android.settings.panel.action.WIFI");
                // From an Activity the panel is started for a result with request code 101; any
                // other context starts it without a result.
                if (context instanceof Activity) {
                    ((Activity) context).startActivityForResult(intent, 101);
                } else {
                    context.startActivity(intent);
                }
                // The dialog is dismissed right after the panel is launched, by either route.
                dialog.dismiss();
                return;
        }
    }
}
