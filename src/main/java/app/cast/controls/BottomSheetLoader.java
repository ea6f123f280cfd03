/*
 * Starts a background song-list refresh for the music screen when this coroutine body runs. The
 * activity, query store and recycler view are captured in fields, and create and invoke each copy
 * them into a fresh instance. invokeSuspend hands them to a RefreshGridRunnable on a new
 * single-thread executor and returns Unit straight away, so the coroutine completes without
 * waiting for the query to finish.
 */
package app.cast.controls;

import java.util.concurrent.Executors;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import app.media.MediaQuery;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicExpanded;
import zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castutils.utils.AutoFitRecyclerView;

@DebugMetadata(c = "zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingcontrollers.MusicExpanded$bottomSheet$1", f = "MusicExpanded.kt", l = {}, m = "invokeSuspend")
public final class BottomSheetLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MusicExpanded activity;
    public final MediaQuery store;
    public final AutoFitRecyclerView recycler;

    public BottomSheetLoader(MusicExpanded musicExpanded, MediaQuery mediaQuery, AutoFitRecyclerView autoFitRecyclerView, Continuation<? super BottomSheetLoader> continuation) {
        super(2, (Continuation) continuation);
        this.activity = musicExpanded;
        this.store = mediaQuery;
        this.recycler = autoFitRecyclerView;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the resumed result carries a failure, it is rethrown here, and the background query
        // never starts.
        ResultKt.throwOnFailure(result);
        // execute only queues the work, so the slow song query runs off the calling thread;
        // RefreshGridRunnable posts the grid update back to the UI thread itself.
        Executors.newSingleThreadExecutor().execute(new RefreshGridRunnable(this.activity, this.store, this.recycler));
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is ignored; only the three captured references and the new
        // continuation go into the copy.
        return (Continuation<Unit>) (Continuation) new BottomSheetLoader(this.activity, this.store, this.recycler, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        CoroutineScope coroutineScope = (CoroutineScope) scope;
        Continuation completion = (Continuation) continuation;
        // invoke builds a new instance rather than reusing this one, then runs its body at once
        // with Unit as the result; the scope is cast but not otherwise used.
        BottomSheetLoader loader = new BottomSheetLoader(this.activity, this.store, this.recycler, completion);
        Unit unit = Unit.INSTANCE;
        loader.invokeSuspend(unit);
        return unit;
    }
}
