/*
 * Holds the reader, track, adapter and album holder for one album row, and when run starts a
 * MediaCountTask of kind 2 for them on a fresh single-thread executor. a() builds a copy with the
 * same four fields bound to the given completion. l() builds that copy through a() and runs the
 * copy's o() with zc.j_2.a, so the task is started from the copy rather than from this instance.
 */
package app.adapters;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.cast.control.MediaStoreReader;

import qd.y_2;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.Track;

import tasks.MediaCountTask;

public final class AlbumCoverLoader extends dd.i_2 implements hd.p_2 {
    public final MediaStoreReader helper;
    public final Track track;
    public final FolderAdapter adapter;
    public final AlbumViewHolder holder;

    public AlbumCoverLoader(MediaStoreReader helper, Track track, FolderAdapter adapter, AlbumViewHolder holder,
            bd.e_2 completion) {
        // The 2 and the completion go unchanged to the dd.i_2 constructor; FolderAdapter passes
        // null as the completion.
        super(2, completion);
        this.helper = helper;
        this.track = track;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final bd.e_2 a(Object value, bd.e_2 completion) {
        AlbumCoverLoader loader = new AlbumCoverLoader(this.helper,
                this.track, this.adapter, this.holder,
                completion);
        return (bd.e_2) loader;
    }

    @Override
    public final Object l(Object p1, Object p2) {
        AlbumCoverLoader loader = (AlbumCoverLoader) this.a((y_2) p1, (bd.e_2) p2);
        zc.j_2 unit = zc.j_2.a;
        loader.o(unit);
        return unit;
    }

    @Override
    public final Object o(Object result) {
        ae.j_2.G(result);
        Executor executor = Executors.newSingleThreadExecutor();
        executor.execute(new MediaCountTask(this.helper, this.track, this.adapter, this.holder, 2));
        return zc.j_2.a;
    }
}
