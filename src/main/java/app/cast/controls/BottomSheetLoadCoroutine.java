package app.cast.controls;

import java.util.concurrent.Executors;

import app.media.MediaQuery;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView;

/**
 * Coroutine body for VideosExpanded's bottom sheet. It only hands the video query to a new
 * single-thread executor and returns at once.
 */
@ea.e_2(c = "zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded$bottomSheet$1", f = "VideosExpanded.kt", l = {}, m = "invokeSuspend")
public final class BottomSheetLoadCoroutine extends ea.h_2 implements ja.p_2 {

    public final VideosExpanded activity;
    public final MediaQuery mediaQuery;
    public final AutoFitRecyclerView recyclerView;

    public BottomSheetLoadCoroutine(VideosExpanded videosExpanded, MediaQuery mediaQuery, AutoFitRecyclerView autoFitRecyclerView, ca.d_2<? super BottomSheetLoadCoroutine> continuation) {

        super(2, (ca.d_2) continuation);

        this.activity = videosExpanded;

        this.mediaQuery = mediaQuery;

        this.recyclerView = autoFitRecyclerView;
    }

    @Override
    public final ca.d_2<aa.h_2> a(Object obj, ca.d_2<?> continuation) {

        // Each start builds a fresh instance with the same three values.
        return (ca.d_2<aa.h_2>) (ca.d_2) new BottomSheetLoadCoroutine(activity, mediaQuery, recyclerView, (ca.d_2) continuation);
    }

    @Override
    public Object g(Object obj, Object obj2) {

        ca.d_2 continuation = (ca.d_2) obj2;

        BottomSheetLoadCoroutine coroutine = new BottomSheetLoadCoroutine(activity, mediaQuery, recyclerView, continuation);

        aa.h_2 unit = aa.h_2.a;

        // Runs the body directly and returns unit, so the caller never suspends here.
        coroutine.k(unit);

        return unit;
    }

    @Override
    public final Object k(Object obj) {

        d.d_2.m(obj);

        // The query leaves the coroutine's thread. The UI update arrives later through
        // LoadFoldersRunnable.
        Executors.newSingleThreadExecutor().execute(new LoadFoldersRunnable(activity, mediaQuery, recyclerView));

        return aa.h_2.a;
    }
}
