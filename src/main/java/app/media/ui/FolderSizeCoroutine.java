/*
 * Coroutine body that AlbumAdapter launches for each bound album row. It does no suspending work:
 * invokeSuspend hands a FolderSizeTask to a new single-thread executor and returns at once. The
 * count therefore runs on that executor's thread, not the IO dispatcher's. create and invoke
 * follow the SuspendLambda pattern, copying the four captured values into a fresh instance for
 * each start.
 */
package app.media.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import app.media.MediaQuery;
import app.media.Track;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@DebugMetadata(c = "zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingadapter.MusicAlbumAdapter$onBindViewHolder$1", f = "MusicAlbumAdapter.kt", l = {}, m = "invokeSuspend")
public final class FolderSizeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaQuery counter;
    public final AlbumAdapter.AlbumViewHolder holder;
    public final AlbumAdapter adapter;
    public final Track folder;

    public FolderSizeCoroutine(MediaQuery counter, Track track, AlbumAdapter adapter, AlbumAdapter.AlbumViewHolder holder, Continuation<? super FolderSizeCoroutine> continuation) {
        // Arity 2 matches the (scope, continuation) call shape of Function2.
        super(2, (Continuation) continuation);
        this.counter = counter;
        this.folder = track;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new FolderSizeCoroutine(counter, folder, adapter, holder, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        return ((FolderSizeCoroutine) (Continuation) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before any work is
        // scheduled.
        ResultKt.throwOnFailure(obj);
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        newSingleThreadExecutor.execute(new FolderSizeTask(counter, folder, adapter, holder));
        // shutdown lets the queued task finish and then lets the thread end, so each bind creates
        // and retires its own thread.
        newSingleThreadExecutor.shutdown();
        return Unit.INSTANCE;
    }
}
