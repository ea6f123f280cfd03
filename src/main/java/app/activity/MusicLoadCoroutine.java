/*
 * Runs a MusicRunnable in mode 1 for MusicExpanded on a new single-thread executor. a copies this
 * object with a new continuation. l calls a, runs o on the copy and returns zc.j_2.a. o returns as
 * soon as the runnable is submitted, without waiting for it.
 */
package app.activity;

import java.util.concurrent.Executors;

import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicExpanded;

public final class MusicLoadCoroutine extends dd.i_2 implements hd.p_2 {
    public final MusicExpanded mActivity;

    public MusicLoadCoroutine(MusicExpanded musicExpanded, bd.e_2 continuation) {
        super(2, continuation);
        this.mActivity = musicExpanded;
    }

    @Override
    public final bd.e_2 a(Object obj, bd.e_2 continuation) {
        return new MusicLoadCoroutine(this.mActivity, continuation);
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        MusicLoadCoroutine musicLoadCoroutine =
                (MusicLoadCoroutine) a((qd.y_2) obj, (bd.e_2) obj2);
        zc.j_2 emptyResult = zc.j_2.a;
        musicLoadCoroutine.o(emptyResult);
        return emptyResult;
    }

    @Override
    public final Object o(Object obj) {
        ae.j_2.G(obj);
        // Each call to o creates its own executor, so separate calls run on separate threads.
        Executors.newSingleThreadExecutor().execute(new MusicRunnable(this.mActivity, 1));
        return zc.j_2.a;
    }
}
