/*
 * Coroutine body that starts loading the video list off the calling thread. invoke builds a fresh
 * instance with the same activity, query helper and list view, then runs invokeSuspend at once.
 * invokeSuspend hands a LoadFoldersRunnable to a new single-thread executor and returns Unit
 * without waiting. The query and the list update therefore happen later, first on the executor
 * thread and then on the UI thread, after the coroutine has already finished.
 */
package app.cast.controls;

import java.util.concurrent.Executors;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.media.MediaQuery;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView;

@DebugMetadata(c = "zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.VideosExpanded$bottomSheet$1", f = "VideosExpanded.kt", l = {}, m = "invokeSuspend")
public final class BottomSheetLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final VideosExpanded activity;
    public final MediaQuery mediaQuery;
    public final AutoFitRecyclerView recyclerView;

    public BottomSheetLoadCoroutine(VideosExpanded videosExpanded, MediaQuery mediaQuery, AutoFitRecyclerView autoFitRecyclerView, Continuation<? super BottomSheetLoadCoroutine> continuation) {

        super(2, (Continuation) continuation);

        this.activity = videosExpanded;

        this.mediaQuery = mediaQuery;

        this.recyclerView = autoFitRecyclerView;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {

        // create copies the three captured references into a new instance and ignores its first
        // argument.
        return (Continuation<Unit>) (Continuation) new BottomSheetLoadCoroutine(activity, mediaQuery, recyclerView, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {

        Continuation continuation = (Continuation) obj2;

        // obj is ignored, and only the continuation is passed on.
        BottomSheetLoadCoroutine coroutine = new BottomSheetLoadCoroutine(activity, mediaQuery, recyclerView, continuation);

        Unit unit = Unit.INSTANCE;

        coroutine.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        ResultKt.throwOnFailure(obj);

        // Each run creates its own single-thread executor, and the load task is the only job given
        // to it.
        Executors.newSingleThreadExecutor().execute(new LoadFoldersRunnable(activity, mediaQuery, recyclerView));

        return Unit.INSTANCE;
    }
}
