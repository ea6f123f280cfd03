/*
 * Coroutine body that starts counting the songs of one album for an artist row, off the calling
 * thread. It carries the query object, the track, the adapter and its view holder. Both invoke and
 * create copy those four fields into a fresh instance with the given continuation, and
 * invokeSuspend hands them to a FolderSizeTask2 on a new single-thread executor. The count and the
 * later UI update happen in that task, so the coroutine itself returns Unit at once without
 * suspending.
 */
package app.media.ui;

import app.media.MediaQuery;
import app.media.Track;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

@DebugMetadata(c = "zenrevo.tvcast.casttotv.screencast.miracast.castmodule.castcontroller.castingadapter.MusicArtistAdapter$onBindViewHolder$1", f = "MusicArtistAdapter.kt", l = {}, m = "invokeSuspend")
public final class ArtistLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MediaQuery repository;
    public final Track folder;
    public final ArtistAdapter adapter;
    public final ArtistAdapter.ArtistViewHolder holder;

    public ArtistLoadCoroutine(
        MediaQuery repository,
        Track folder,
        ArtistAdapter adapter,
        ArtistAdapter.ArtistViewHolder holder,
        Continuation<? super ArtistLoadCoroutine> completion
    ) {
        super(2, (Continuation) completion);
        this.repository = repository;
        this.folder = folder;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public Object invoke(Object coroutineScope, Object completion) {
        CoroutineScope scope = (CoroutineScope) coroutineScope;
        Continuation cont = (Continuation) completion;
        ArtistLoadCoroutine created = new ArtistLoadCoroutine(
            this.repository,
            this.folder,
            this.adapter,
            this.holder,
            (Continuation<? super ArtistLoadCoroutine>) cont
        );
        Unit result = Unit.INSTANCE;
        // Runs the body straight away on the new instance rather than through a dispatcher, so
        // invoke returns only after the task has been queued.
        created.invokeSuspend(result);
        return result;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ArtistLoadCoroutine(
            this.repository,
            this.folder,
            this.adapter,
            this.holder,
            (Continuation<? super ArtistLoadCoroutine>) completion
        );
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed value carries a failure, before any work is queued.
        ResultKt.throwOnFailure(result);

        ExecutorService executor = Executors.newSingleThreadExecutor();
        MediaQuery repo = this.repository;
        Track item = this.folder;
        ArtistAdapter adapter = this.adapter;
        ArtistAdapter.ArtistViewHolder holder = this.holder;
        executor.execute(new FolderSizeTask2(repo, item, adapter, holder));
        // shutdown lets the queued task finish and then ends the thread, so each call uses and
        // releases its own executor.
        executor.shutdown();

        return Unit.INSTANCE;
    }
}
