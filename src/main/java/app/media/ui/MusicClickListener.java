/*
 * Forwards a clicked track row to the music adapter's listener, passing the adapter's whole list,
 * the position captured at bind time and the track itself.
 */
package app.media.ui;

import android.view.View;

import app.media.Track;
import kotlin.jvm.internal.Intrinsics;

public final class MusicClickListener implements View.OnClickListener {
    public final MusicAdapter adapter;
    public final int position;
    public final Track music;

    public MusicClickListener(MusicAdapter adapter, int position, Track music) {
        this.adapter = adapter;
        this.position = position;
        this.music = music;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MusicAdapter adapter = this.adapter;
        int position = this.position;
        Track music = this.music;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(music, "$music");
        // musicList is read at click time while position was fixed at bind, so position points at
        // this track only while the list keeps the same order.
        adapter.listener.onMusicSelected(adapter.musicList, position, music);
    }
}
