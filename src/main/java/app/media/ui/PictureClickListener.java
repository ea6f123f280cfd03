/*
 * Forwards a clicked picture row to the picture adapter's listener through onMusicSelected,
 * passing the adapter's pictures list, the position captured at bind time and the item.
 */
package app.media.ui;

import android.view.View;

import app.media.Track;
import kotlin.jvm.internal.Intrinsics;

public final class PictureClickListener implements View.OnClickListener {
    public final PictureAdapter adapter;
    public final int position;
    public final Track picture;

    public PictureClickListener(PictureAdapter adapter, int position, Track picture) {
        this.adapter = adapter;
        this.position = position;
        this.picture = picture;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PictureAdapter adapter = this.adapter;
        int position = this.position;
        Track picture = this.picture;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(picture, "$music");
        // Pictures reuse the same onMusicSelected callback that MusicAdapter uses for tracks, so
        // the listener receives them as Track lists.
        adapter.listener.onMusicSelected(adapter.pictures, position, picture);
    }
}
