/*
 * Function object that, when invoked, passes MusicActivity's musicList, musicPosition and
 * currentTrack back into its onMusicSelected. It reads all three at call time rather than at
 * construction.
 */
package app.cast.controls;

import java.util.ArrayList;

import kotlin.Unit;

import app.media.Track;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicActivity;

/** @noinspection ALL*/
public final class MusicRefreshTask extends Lambda<Unit> implements Function0<Unit> {
    /**
     * Replays the current track. onMusicSelected runs only when musicList, musicPosition and
     * currentTrack are all non-null; otherwise the call does nothing.
     */
    public final MusicActivity activity;

    @SuppressWarnings("unchecked")
    @Override
    public Unit invoke() {
        MusicActivity musicActivity = activity;
        ArrayList<Track> arrayList = musicActivity.musicList;
        if (arrayList != null) {
            Number num = musicActivity.musicPosition;
            if (num != null) {
                int position = num.intValue();
                Track track = musicActivity.currentTrack;
                if (track != null) {
                    musicActivity.onMusicSelected(arrayList, position, track);
                }
            }
        }
        // Unit is returned whether or not onMusicSelected ran, so the caller cannot tell the two
        // outcomes apart.
        return Unit.INSTANCE;
    }

    public MusicRefreshTask(MusicActivity musicActivity) {
        // The 0 given to Lambda is the function's arity, matching Function0's no-argument invoke.
        super(0);
        activity = musicActivity;
    }
}
