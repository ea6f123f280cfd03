/*
 * Mirrors the album loader for artist rows: the same four fields are carried, a() copies them onto
 * a new completion, and l() runs the copy's o(). That o() starts a MediaCountTask with kind 3 and
 * the artist holder on its own new single-thread executor. FolderAdapter builds one of these on
 * every artist-row bind.
 */
package app.adapters;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.cast.control.MediaStoreReader;

import qd.y_2;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.Track;

import tasks.MediaCountTask;

public final class ArtistCoverLoader extends dd.i_2 implements hd.p_2 {
    public final MediaStoreReader helper;
    public final Track track;
    public final FolderAdapter adapter;
    public final ArtistViewHolder holder;

    public ArtistCoverLoader(MediaStoreReader helper, Track track, FolderAdapter adapter, ArtistViewHolder holder,
            bd.e_2 completion) {
        // The arguments reach dd.i_2 unchanged, and FolderAdapter always supplies a null
        // completion here.
        super(2, completion);
        this.helper = helper;
        this.track = track;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final bd.e_2 a(Object value, bd.e_2 completion) {
        ArtistCoverLoader loader = new ArtistCoverLoader(this.helper,
                this.track, this.adapter, this.holder,
                completion);
        return (bd.e_2) loader;
    }

    @Override
    public final Object l(Object p1, Object p2) {
        ArtistCoverLoader loader = (ArtistCoverLoader) this.a((y_2) p1, (bd.e_2) p2);
        zc.j_2 unit = zc.j_2.a;
        loader.o(unit);
        return unit;
    }

    @Override
    public final Object o(Object result) {
        ae.j_2.G(result);
        Executor executor = Executors.newSingleThreadExecutor();
        executor.execute(new MediaCountTask(this.helper, this.track, this.adapter, this.holder, 3));
        return zc.j_2.a;
    }
}
