/*
 * Runs a UiUpdateRunnable in mode 3 on a new single-thread executor, handing it the VideosExpanded
 * activity and a MediaStoreReader. a builds a copy holding the same activity and reader with a new
 * continuation. l calls a, runs o on the copy and returns zc.j_2.a. o returns right after
 * submitting, so the runnable finishes later on its own thread.
 */
package app.activity;

import java.util.concurrent.Executors;

import app.adapters.UiUpdateRunnable;
import app.cast.control.MediaStoreReader;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;

public final class VideosLoadCoroutine extends dd.i_2 implements hd.p_2 {
    public final VideosExpanded videosActivity;
    /**
     * Passed unchanged into every copy made by a and on to the runnable.
     */
    public final MediaStoreReader dataSource;

    public VideosLoadCoroutine(VideosExpanded videosActivity, MediaStoreReader dataSource, bd.e_2 continuation) {
        super(2, continuation);
        this.videosActivity = videosActivity;
        this.dataSource = dataSource;
    }

    @Override
    public final bd.e_2 a(Object obj, bd.e_2 continuation) {
        return new VideosLoadCoroutine(this.videosActivity, this.dataSource, continuation);
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        VideosLoadCoroutine videosLoadCoroutine = (VideosLoadCoroutine) a((qd.y_2) obj, (bd.e_2) obj2);
        zc.j_2 emptyResult = zc.j_2.a;
        videosLoadCoroutine.o(emptyResult);
        return emptyResult;
    }

    @Override
    public final Object o(Object obj) {
        ae.j_2.G(obj);
        // Each call to o creates its own executor, so two calls run on two different threads.
        Executors.newSingleThreadExecutor().execute(
                new UiUpdateRunnable(this.videosActivity, this.dataSource, 3));
        return zc.j_2.a;
    }
}
